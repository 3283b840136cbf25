/*
 * Lets data holders call back their listeners with a Realm change set, by default an empty set
 * whose state is UPDATE.
 */
package ch.beekeeper.sdk.core.data

import io.realm.OrderedCollectionChangeSet

/**
 * Keeps the change listeners of a data holder and calls them on each change.
 */
abstract class ChangeNotifier {

    private val listeners = mutableListOf<(OrderedCollectionChangeSet) -> Unit>()

    /**
     * Returns the same lambda for later removal; adding it twice makes it run twice, and each
     * remove drops one copy.
     */
    open fun addChangeListener(listener: (OrderedCollectionChangeSet) -> Unit): (OrderedCollectionChangeSet) -> Unit {
        listeners.add(listener)
        return listener
    }

    fun removeChangeListener(listener: (OrderedCollectionChangeSet) -> Unit) {
        listeners.remove(listener)
    }

    fun notifyChangeListeners(changeSet: OrderedCollectionChangeSet = UpdateChangeSet) {
        // Calls a snapshot of the list, so listeners may add or remove listeners while they run.
        listeners.toList().forEach { it(changeSet) }
    }

    protected object UpdateChangeSet : OrderedCollectionChangeSet {
        override fun getDeletions() = IntArray(0)
        override fun getInsertions() = IntArray(0)
        override fun getChanges() = IntArray(0)
        override fun getState() = OrderedCollectionChangeSet.State.UPDATE
    }
}
