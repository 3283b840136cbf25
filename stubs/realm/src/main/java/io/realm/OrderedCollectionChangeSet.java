// Stands in for Realm Java's OrderedCollectionChangeSet (no native core here).
package io.realm;

public interface OrderedCollectionChangeSet {

    enum State {
        INITIAL,
        UPDATE,
        ERROR
    }

    int[] getDeletions();

    int[] getInsertions();

    int[] getChanges();

    State getState();
}
