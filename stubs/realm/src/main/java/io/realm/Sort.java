// Stands in for Realm Java's Sort (no native core here).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
