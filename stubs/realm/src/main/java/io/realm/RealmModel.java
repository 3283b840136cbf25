// Stands in for Realm Java's RealmModel (no native core here).
package io.realm;

public interface RealmModel {
}
