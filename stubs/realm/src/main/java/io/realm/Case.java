// Stands in for Realm Java's Case (no native core here).
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
