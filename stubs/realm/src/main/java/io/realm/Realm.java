// Stands in for Realm Java's Realm (no native core here): an instance over the in-memory store of its configuration.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    private static Context applicationContext;

    final RealmConfiguration configuration;
    final Store store;
    final Thread thread = Thread.currentThread();
    private volatile boolean closed;
    private volatile boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = Store.open(this);
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        Context application = context.getApplicationContext();
        applicationContext = application != null ? application : context;
    }

    static synchronized File defaultDirectory() {
        // Without Realm.init this stub falls back to a relative realm folder, whereas Realm Java
        // refuses to build a configuration before init.
        return applicationContext != null ? applicationContext.getFilesDir() : new File("realm");
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        // Each call makes a new instance, whereas Realm Java returns a cached, reference-counted
        // instance per thread and configuration.
        return new Realm(configuration);
    }

    public RealmSchema getSchema() {
        checkIfValid();
        return new RealmSchema(store);
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        return !closed && inTransaction;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction || store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.path());
        }
        store.writeLock.lock();
        inTransaction = true;
        store.begin();
    }

    public void commitTransaction() {
        checkIfValid();
        if (!inTransaction) throw new IllegalStateException("Changes cannot be committed outside of a write transaction.");
        Store.Change change;
        try {
            change = store.commit();
        } catch (RuntimeException e) {
            store.cancel();
            throw e;
        } finally {
            inTransaction = false;
            store.writeLock.unlock();
        }
        if (change.any()) store.notifyListeners(change);
    }

    public void cancelTransaction() {
        checkIfValid();
        if (!inTransaction) throw new IllegalStateException("There is no write transaction to cancel.");
        try {
            store.cancel();
        } finally {
            inTransaction = false;
            store.writeLock.unlock();
        }
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copyIn(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copyIn(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copyIn(objects, true);
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        return Store.copyOut(checkManaged(realmObject), new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkIfValid();
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) copies.add(Store.copyOut(checkManaged(object), done));
        return copies;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createEmbeddedObject(Class<E> childClass, RealmModel parentObject, String parentProperty) {
        checkInTransaction();
        RealmObject parent = (RealmObject) checkManaged(parentObject);
        Field field = Store.meta(parent.getClass()).field(parentProperty);
        if (field == null) throw new IllegalArgumentException("Parent has no property named '" + parentProperty + "'");
        // Neither the child class nor the property's type is checked here, whereas Realm Java
        // throws IllegalArgumentException if the class is not embedded or the property cannot hold
        // it.
        E child = Store.newInstance(childClass);
        store.attach((RealmObject) child);
        Object current = Store.get(field, parent);
        if (current instanceof RealmList) ((RealmList<Object>) current).add(child);
        else Store.set(field, parent, child);
        return child;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        store.delete(store.rows(clazz));
    }

    public void deleteAll() {
        checkInTransaction();
        store.delete(store.allRows());
    }

    @Override
    public void close() {
        if (closed) return;
        if (inTransaction) cancelTransaction();
        closed = true;
        Store.close(this);
    }

    void checkIfValid() {
        // Only closing is checked here, not the calling thread against thread, whereas Realm Java
        // throws when an instance is used from a thread other than the one that opened it.
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    void checkInTransaction() {
        checkIfValid();
        if (!inTransaction) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    private <E extends RealmModel> E checkManaged(E object) {
        if (!(object instanceof RealmObject) || ((RealmObject) object).store == null || ((RealmObject) object).deleted) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return object;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copyIn(E object, boolean update, Map<Object, Object> done) {
        checkInTransaction();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        Store.Meta meta = Store.meta(object.getClass());
        if (update && meta.primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return (E) store.copyIn((RealmObject) object, update, done);
    }

    private <E extends RealmModel> List<E> copyIn(Iterable<E> objects, boolean update) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> managed = new ArrayList<>();
        for (E object : objects) managed.add(copyIn(object, update, done));
        return managed;
    }
}
