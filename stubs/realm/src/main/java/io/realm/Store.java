// Stands in for Realm Java's native shared realm (no native core here): one in-memory store of model objects per configuration.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class Store {

    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, Meta> METAS = new ConcurrentHashMap<>();

    final RealmConfiguration configuration;
    final List<Realm> open = new CopyOnWriteArrayList<>();
    final List<Listener> listeners = new CopyOnWriteArrayList<>();
    final ReentrantLock writeLock = new ReentrantLock();
    volatile long version;
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private Map<Class<?>, List<RealmObject>> savedTables;
    private Map<RealmObject, Object[]> savedValues;

    private Store(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    static synchronized Store open(Realm realm) {
        Store store = STORES.computeIfAbsent(realm.configuration.storeKey(), key -> new Store(realm.configuration));
        store.open.add(realm);
        return store;
    }

    static synchronized void close(Realm realm) {
        Store store = realm.store;
        store.open.remove(realm);
        store.removeListeners(realm);
        // Only in-memory stores are dropped when their last instance closes. Any other store keeps
        // its objects in this process-wide map until the process ends and never writes them to
        // disk, whereas Realm Java keeps such data in its file across runs.
        if (store.open.isEmpty() && realm.configuration.inMemory()) STORES.remove(realm.configuration.storeKey());
    }

    static final class Meta {
        final Class<?> type;
        final boolean embedded;
        final String name;
        final List<Field> fields = new ArrayList<>();
        final Map<String, Field> byName = new HashMap<>();
        Field primaryKey;

        Meta(Class<?> type) {
            this.type = type;
            RealmClass realmClass = type.getAnnotation(RealmClass.class);
            embedded = realmClass != null && realmClass.embedded();
            String named = realmClass == null ? "" : !realmClass.name().isEmpty() ? realmClass.name() : realmClass.value();
            name = named.isEmpty() ? type.getSimpleName() : named;
            for (Class<?> k = type; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (!persisted(f)) continue;
                    f.setAccessible(true);
                    fields.add(f);
                    byName.putIfAbsent(f.getName(), f);
                    if (f.isAnnotationPresent(PrimaryKey.class)) primaryKey = f;
                }
            }
        }

        Field field(String fieldName) {
            return byName.get(fieldName);
        }

        private static boolean persisted(Field f) {
            int modifiers = f.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) return false;
            Class<?> t = f.getType();
            return t.isPrimitive() || t == String.class || t == Boolean.class || Number.class.isAssignableFrom(t) || t == Date.class
                || t == byte[].class || RealmModel.class.isAssignableFrom(t) || RealmList.class.isAssignableFrom(t);
        }
    }

    static Meta meta(Class<?> clazz) {
        Class<?> k = clazz;
        while (k.getSuperclass() != null && k.getSuperclass() != RealmObject.class && k.getSuperclass() != Object.class) k = k.getSuperclass();
        return METAS.computeIfAbsent(k, Meta::new);
    }

    static Class<?> elementType(Field f) {
        Type t = f.getGenericType();
        if (!(t instanceof ParameterizedType)) return Object.class;
        Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
        if (arg instanceof WildcardType) arg = ((WildcardType) arg).getUpperBounds()[0];
        return arg instanceof Class ? (Class<?>) arg : Object.class;
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> T newInstance(Class<T> clazz) {
        try {
            @SuppressWarnings("unchecked")
            Constructor<T> constructor = (Constructor<T>) meta(clazz).type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    private static Set<Object> identitySet() {
        return Collections.newSetFromMap(new IdentityHashMap<>());
    }

    private static List<?> values(Object value) {
        return value instanceof RealmList ? (RealmList<?>) value : Collections.singletonList(value);
    }

    synchronized List<RealmObject> rows(Class<?> clazz) {
        List<RealmObject> table = tables.get(meta(clazz).type);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    synchronized List<RealmObject> allRows() {
        List<RealmObject> all = new ArrayList<>();
        for (List<RealmObject> table : tables.values()) all.addAll(table);
        return all;
    }

    Set<Class<?>> classes() {
        Set<Class<?>> classes = new LinkedHashSet<>(configuration.moduleClasses());
        synchronized (this) {
            classes.addAll(tables.keySet());
        }
        return classes;
    }

    synchronized RealmObject find(Meta meta, Object key) {
        List<RealmObject> table = tables.get(meta.type);
        if (table != null) for (RealmObject o : table) if (RealmQuery.same(get(meta.primaryKey, o), key, true)) return o;
        return null;
    }

    synchronized void attach(RealmObject o) {
        Meta meta = meta(o.getClass());
        o.store = this;
        o.deleted = false;
        if (!meta.embedded) tables.computeIfAbsent(meta.type, k -> new ArrayList<>()).add(o);
        version++;
    }

    void checkWritable() {
        if (!writeLock.isHeldByCurrentThread()) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    Realm realmForCurrentThread() {
        Thread current = Thread.currentThread();
        Realm sameThread = null;
        for (Realm realm : open) {
            if (realm.thread != current) continue;
            if (realm.isInTransaction()) return realm;
            if (sameThread == null) sameThread = realm;
        }
        if (sameThread != null) return sameThread;
        // Falls back to an open instance of another thread rather than failing. Realm Java throws
        // IllegalStateException when a Realm, or an object or result it manages, is used on a
        // thread other than the one that opened it.
        if (!open.isEmpty()) return open.get(0);
        throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    RealmObject copyIn(RealmObject source, boolean update, Map<Object, Object> done) {
        if (source.store == this) {
            if (source.deleted) throw new IllegalArgumentException("Deleted objects cannot be copied into Realm.");
            return source;
        }
        Object seen = done.get(source);
        if (seen != null) return (RealmObject) seen;
        Meta meta = meta(source.getClass());
        RealmObject target = meta.primaryKey == null ? null : find(meta, get(meta.primaryKey, source));
        if (target != null && !update) throw new IllegalArgumentException("Primary key value already exists: " + get(meta.primaryKey, source));
        boolean created = target == null;
        if (created) target = (RealmObject) newInstance(meta.type);
        done.put(source, target);
        for (Field f : meta.fields) set(f, target, toManaged(get(f, source), update, done));
        if (created) attach(target);
        else version++;
        return target;
    }

    private Object toManaged(Object value, boolean update, Map<Object, Object> done) {
        if (value instanceof RealmObject) return copyIn((RealmObject) value, update, done);
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) list.add(toManaged(item, update, done));
            list.managed = true;
            return list;
        }
        return value instanceof byte[] ? ((byte[]) value).clone() : value;
    }

    @SuppressWarnings("unchecked")
    static <T> T copyOut(T value, Map<Object, Object> done) {
        if (value instanceof RealmObject) {
            Object seen = done.get(value);
            if (seen != null) return (T) seen;
            Meta meta = meta(value.getClass());
            Object copy = newInstance(meta.type);
            done.put(value, copy);
            for (Field f : meta.fields) set(f, copy, copyOut(get(f, value), done));
            return (T) copy;
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) list.add(copyOut(item, done));
            return (T) list;
        }
        return value instanceof byte[] ? (T) ((byte[]) value).clone() : value;
    }

    void delete(Collection<? extends RealmObject> objects) {
        Set<Object> gone = identitySet();
        for (RealmObject o : objects) if (o.store == this && !o.deleted) collectDeleted(o, gone);
        if (gone.isEmpty()) return;
        synchronized (this) {
            for (List<RealmObject> table : tables.values()) table.removeIf(gone::contains);
            version++;
        }
        for (RealmObject o : allManaged()) {
            for (Field f : meta(o.getClass()).fields) {
                Object value = get(f, o);
                if (value instanceof RealmList) ((RealmList<?>) value).removeIf(gone::contains);
                else if (value != null && gone.contains(value)) set(f, o, null);
            }
        }
        for (Object o : gone) ((RealmObject) o).deleted = true;
    }

    private void collectDeleted(RealmObject o, Set<Object> gone) {
        if (!gone.add(o)) return;
        for (Field f : meta(o.getClass()).fields) {
            for (Object value : values(get(f, o))) {
                if (value instanceof RealmObject && ((RealmObject) value).store == this && meta(value.getClass()).embedded) collectDeleted((RealmObject) value, gone);
            }
        }
    }

    private List<RealmObject> allManaged() {
        List<RealmObject> all = new ArrayList<>();
        Set<Object> seen = identitySet();
        Deque<RealmObject> todo = new ArrayDeque<>(allRows());
        while (!todo.isEmpty()) {
            RealmObject o = todo.pop();
            if (!seen.add(o)) continue;
            all.add(o);
            for (Field f : meta(o.getClass()).fields) {
                for (Object value : values(get(f, o))) {
                    if (value instanceof RealmObject && ((RealmObject) value).store == this && meta(value.getClass()).embedded) todo.push((RealmObject) value);
                }
            }
        }
        return all;
    }

    private static final class SavedList {
        final RealmList<Object> list;
        final List<Object> items;

        @SuppressWarnings("unchecked")
        SavedList(RealmList<?> list) {
            this.list = (RealmList<Object>) list;
            items = new ArrayList<>(list);
        }
    }

    void begin() {
        Map<Class<?>, List<RealmObject>> tablesCopy = new LinkedHashMap<>();
        synchronized (this) {
            tables.forEach((k, v) -> tablesCopy.put(k, new ArrayList<>(v)));
        }
        savedTables = tablesCopy;
        savedValues = new IdentityHashMap<>();
        for (RealmObject o : allManaged()) {
            List<Field> fields = meta(o.getClass()).fields;
            Object[] values = new Object[fields.size()];
            for (int i = 0; i < values.length; i++) {
                Object value = get(fields.get(i), o);
                values[i] = value instanceof RealmList ? new SavedList((RealmList<?>) value) : value;
            }
            savedValues.put(o, values);
        }
    }

    static final class Change {
        final Set<Object> changed = identitySet();
        final Set<Object> deleted = identitySet();
        final Set<Object> inserted = identitySet();

        boolean any() {
            return !changed.isEmpty() || !deleted.isEmpty() || !inserted.isEmpty();
        }
    }

    Change commit() {
        Map<Object, Object> done = new IdentityHashMap<>();
        for (RealmObject o : allManaged()) adopt(o, done);
        List<RealmObject> now = allManaged();
        Set<Object> present = identitySet();
        present.addAll(now);
        Change change = new Change();
        for (RealmObject o : now) {
            Object[] was = savedValues.get(o);
            if (was == null) change.inserted.add(o);
            else if (differs(o, was)) change.changed.add(o);
        }
        for (RealmObject o : savedValues.keySet()) {
            if (present.contains(o)) continue;
            change.deleted.add(o);
            o.deleted = true;
        }
        for (boolean grew = true; grew; ) {
            grew = false;
            for (RealmObject o : now) {
                if (!change.changed.contains(o) && linksTo(o, change.changed)) {
                    change.changed.add(o);
                    grew = true;
                }
            }
        }
        savedTables = null;
        savedValues = null;
        version++;
        return change;
    }

    void cancel() {
        for (RealmObject o : allManaged()) if (!savedValues.containsKey(o)) o.deleted = true;
        synchronized (this) {
            tables.clear();
            tables.putAll(savedTables);
        }
        for (Map.Entry<RealmObject, Object[]> entry : savedValues.entrySet()) {
            RealmObject o = entry.getKey();
            List<Field> fields = meta(o.getClass()).fields;
            Object[] values = entry.getValue();
            for (int i = 0; i < values.length; i++) {
                if (values[i] instanceof SavedList) {
                    SavedList saved = (SavedList) values[i];
                    saved.list.clear();
                    saved.list.addAll(saved.items);
                    set(fields.get(i), o, saved.list);
                } else {
                    set(fields.get(i), o, values[i]);
                }
            }
            o.deleted = false;
        }
        savedTables = null;
        savedValues = null;
        version++;
    }

    @SuppressWarnings("unchecked")
    private void adopt(RealmObject o, Map<Object, Object> done) {
        for (Field f : meta(o.getClass()).fields) {
            Object value = get(f, o);
            if (value instanceof RealmObject && ((RealmObject) value).store != this) {
                set(f, o, copyIn((RealmObject) value, true, done));
            } else if (value instanceof RealmList) {
                RealmList<Object> list = (RealmList<Object>) value;
                if (!list.managed) {
                    set(f, o, toManaged(list, true, done));
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        Object item = list.get(i);
                        if (item instanceof RealmObject && ((RealmObject) item).store != this) list.set(i, copyIn((RealmObject) item, true, done));
                    }
                }
            }
        }
    }

    private static boolean differs(RealmObject o, Object[] was) {
        List<Field> fields = meta(o.getClass()).fields;
        for (int i = 0; i < was.length; i++) {
            Object value = get(fields.get(i), o);
            if (was[i] instanceof SavedList) {
                SavedList saved = (SavedList) was[i];
                if (value != saved.list || saved.items.size() != saved.list.size()) return true;
                for (int j = 0; j < saved.items.size(); j++) if (!sameValue(saved.items.get(j), saved.list.get(j))) return true;
            } else if (!sameValue(was[i], value)) {
                return true;
            }
        }
        return false;
    }

    private static boolean sameValue(Object a, Object b) {
        if (a instanceof RealmObject || b instanceof RealmObject) return a == b;
        if (a instanceof byte[] && b instanceof byte[]) return Arrays.equals((byte[]) a, (byte[]) b);
        return Objects.equals(a, b);
    }

    private static boolean linksTo(RealmObject o, Set<Object> targets) {
        for (Field f : meta(o.getClass()).fields) {
            for (Object value : values(get(f, o))) if (value instanceof RealmObject && targets.contains(value)) return true;
        }
        return false;
    }

    void addListener(Realm realm, Object target, Object callback, List<Object> current) {
        realm.checkIfValid();
        if (callback == null) throw new IllegalArgumentException("Listener should not be null");
        Listener listener = new Listener(realm, target, callback, current);
        listeners.add(listener);
        // A commit that results last read did not show yet reaches the new listener, as on the next looper pass.
        if (target instanceof RealmResults) listener.post(new Change());
    }

    void removeListeners(Object target, Object callback) {
        listeners.removeIf(l -> l.target == target && (callback == null || l.callback == callback));
    }

    void removeListeners(Realm realm) {
        listeners.removeIf(l -> l.realm == realm);
    }

    boolean hasListeners(Object target) {
        for (Listener l : listeners) if (l.target == target) return true;
        return false;
    }

    void notifyListeners(Change change) {
        for (Listener l : listeners) l.post(change);
    }

    void notifyLoaded(RealmResults<?> results) {
        for (Listener l : listeners) if (l.target == results) l.fireLoaded();
    }

    final class Listener {
        final Realm realm;
        final Object target;
        final Object callback;
        private final Handler handler;
        private List<Object> last;

        Listener(Realm realm, Object target, Object callback, List<Object> current) {
            this.realm = realm;
            this.target = target;
            this.callback = callback;
            this.last = current;
            Looper looper = Looper.myLooper();
            handler = looper == null ? null : new Handler(looper);
        }

        void post(Change change) {
            // Without a looper the callback runs at once on the committing thread. Realm Java
            // refuses to add a change listener on a thread without a looper, throwing
            // IllegalStateException.
            if (handler == null) fire(change);
            else handler.post(() -> fire(change));
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private void fire(Change change) {
            if (realm.isClosed() || !listeners.contains(this)) return;
            if (target instanceof RealmResults) {
                RealmResults<Object> results = (RealmResults<Object>) target;
                if (!results.isLoaded()) return;
                List<Object> now = results.refresh();
                ChangeSet changeSet = ChangeSet.diff(last, now, change.changed);
                last = now;
                if (changeSet != null) tell(results, changeSet);
            } else if (change.changed.contains(target) || change.deleted.contains(target)) {
                ((RealmChangeListener) callback).onChange(target);
            }
        }

        /** The first results of an async query: every listener hears of them, with an initial change set. */
        @SuppressWarnings("unchecked")
        void fireLoaded() {
            RealmResults<Object> results = (RealmResults<Object>) target;
            last = results.refresh();
            tell(results, new ChangeSet(new int[0], new int[0], new int[0], OrderedCollectionChangeSet.State.INITIAL));
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private void tell(RealmResults<Object> results, ChangeSet changeSet) {
            if (callback instanceof OrderedRealmCollectionChangeListener) ((OrderedRealmCollectionChangeListener) callback).onChange(results, changeSet);
            else ((RealmChangeListener) callback).onChange(results);
        }
    }

    static final class ChangeSet implements OrderedCollectionChangeSet {
        private final int[] deletions;
        private final int[] insertions;
        private final int[] changes;
        private final State state;

        private ChangeSet(int[] deletions, int[] insertions, int[] changes, State state) {
            this.deletions = deletions;
            this.insertions = insertions;
            this.changes = changes;
            this.state = state;
        }

        static ChangeSet diff(List<Object> before, List<Object> after, Set<Object> changed) {
            Set<Object> inBefore = identitySet();
            inBefore.addAll(before);
            Set<Object> inAfter = identitySet();
            inAfter.addAll(after);
            List<Object> keptBefore = new ArrayList<>();
            for (Object o : before) if (inAfter.contains(o)) keptBefore.add(o);
            List<Object> keptAfter = new ArrayList<>();
            for (Object o : after) if (inBefore.contains(o)) keptAfter.add(o);
            boolean sameOrder = true;
            for (int i = 0; i < keptBefore.size(); i++) if (keptBefore.get(i) != keptAfter.get(i)) sameOrder = false;
            List<Integer> deletions = new ArrayList<>();
            // If any row present both before and after has changed position, every old index
            // counts as deleted and every new index as inserted, and no changes are reported.
            // Realm Java's change sets list only the rows that actually left, arrived or moved,
            // and still report modifications of the others.
            for (int i = 0; i < before.size(); i++) if (!sameOrder || !inAfter.contains(before.get(i))) deletions.add(i);
            List<Integer> insertions = new ArrayList<>();
            List<Integer> changes = new ArrayList<>();
            for (int i = 0; i < after.size(); i++) {
                Object o = after.get(i);
                if (!sameOrder || !inBefore.contains(o)) insertions.add(i);
                else if (changed.contains(o)) changes.add(i);
            }
            if (deletions.isEmpty() && insertions.isEmpty() && changes.isEmpty()) return null;
            return new ChangeSet(toArray(deletions), toArray(insertions), toArray(changes), State.UPDATE);
        }

        private static int[] toArray(List<Integer> list) {
            return list.stream().mapToInt(Integer::intValue).toArray();
        }

        @Override
        public int[] getDeletions() {
            return deletions;
        }

        @Override
        public int[] getInsertions() {
            return insertions;
        }

        @Override
        public int[] getChanges() {
            return changes;
        }

        @Override
        public State getState() {
            return state;
        }
    }
}
