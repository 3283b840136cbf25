// Stands in for Realm Java's RealmResults (no native core here): a live query result, re-run after changes to its store.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Predicate<Object> filter;
    private final List<UnaryOperator<List<E>>> descriptors;
    private List<E> rows;
    private long version;
    private boolean loaded = true;

    RealmResults(Realm realm, Class<E> clazz, Predicate<Object> filter, List<UnaryOperator<List<E>>> descriptors) {
        this.realm = realm;
        this.clazz = clazz;
        this.filter = filter;
        this.descriptors = descriptors;
        refresh();
    }

    @SuppressWarnings("unchecked")
    List<Object> refresh() {
        version = realm.store.version;
        List<E> found = new ArrayList<>();
        for (RealmObject o : realm.store.rows(clazz)) if (filter.test(o)) found.add((E) o);
        for (UnaryOperator<List<E>> descriptor : descriptors) found = descriptor.apply(found);
        rows = found;
        return new ArrayList<>(found);
    }

    /**
     * An async query's results: empty and not loaded until the looper has run what was queued on it with the query
     * (as when Realm's worker hands its results over); then they load and tell the listeners added by then.
     */
    void loadLater() {
        Looper looper = Looper.myLooper();
        // On a thread without a looper the results stay as the synchronous refresh left them,
        // loaded and filled. Realm Java instead throws IllegalStateException when an async query
        // is made on such a thread.
        if (looper == null) return;
        loaded = false;
        rows = new ArrayList<>();
        Handler handler = new Handler(looper);
        handler.post(() -> handler.post(() -> {
            loaded = true;
            if (realm.isClosed()) return;
            refresh();
            realm.store.notifyLoaded(this);
        }));
    }

    private List<E> rows() {
        if (!loaded) return rows;
        if (version != realm.store.version && (realm.isInTransaction() || !realm.store.hasListeners(this))) refresh();
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isManaged() {
        return true;
    }

    public Realm getRealm() {
        realm.checkIfValid();
        return realm;
    }

    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        realm.store.checkWritable();
        List<RealmObject> objects = new ArrayList<>();
        for (E row : rows()) objects.add((RealmObject) row);
        realm.store.delete(objects);
        return !objects.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.store.addListener(realm, this, listener, new ArrayList<>(rows));
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        realm.store.addListener(realm, this, listener, new ArrayList<>(rows));
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        realm.store.removeListeners(this, listener);
    }
}
