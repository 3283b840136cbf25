// Stands in for Realm Java's OrderedRealmCollectionChangeListener (no native core here).
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
