// Stands in for Realm Java's RealmChangeListener (no native core here).
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
