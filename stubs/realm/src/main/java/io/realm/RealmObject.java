// Stands in for Realm Java's RealmObject (no native core here): base of the models; managed ones are held by a store.
package io.realm;

import java.util.Collections;

public abstract class RealmObject implements RealmModel {

    transient Store store;
    transient boolean deleted;

    public final boolean isManaged() {
        return store != null;
    }

    public final boolean isValid() {
        return store == null || !deleted;
    }

    /**
     * Fixed at true here, whereas Realm Java gives false for an object from an async query that
     * has not loaded yet.
     */
    public final boolean isLoaded() {
        return true;
    }

    public final Realm getRealm() {
        if (store == null) return null;
        if (deleted) throw new IllegalStateException("the object is already deleted.");
        return store.realmForCurrentThread();
    }

    public final void deleteFromRealm() {
        if (store == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        if (deleted) throw new IllegalStateException("Object malformed: missing object in Realm.");
        store.checkWritable();
        store.delete(Collections.singletonList(this));
    }

    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (store == null) throw new IllegalArgumentException("Only RealmObjects managed by Realm can be observed.");
        store.addListener(getRealm(), this, listener, null);
    }

    public final <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        if (store != null) store.removeListeners(this, listener);
    }
}
