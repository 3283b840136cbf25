/*
 * Backs a list adapter with a ListData and keeps it in step with the data's change events. Change
 * listening and the Restarter are active only between start and stop. Each change set becomes
 * either a full refresh or per-item notifications, and OnDataChangedListeners hear after every
 * swap or change.
 */
package ch.beekeeper.sdk.ui.adapters

import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import io.realm.OrderedCollectionChangeSet

/**
 * Shows the items of a [ListData] and follows its changes while started.
 */
abstract class ListDataAdapter<T> : HeaderFooterAdapter<T>(), Restartable {

    private var listData: ListData<T>? = null

    protected val items: ListData<T>?
        get() = listData
    private var started = false
    private val onDataChangedListeners = mutableListOf<OnDataChangedListener>()

    /**
     * Kept in one field so the same function object is passed to every add and remove call.
     */
    private val changeListener: (OrderedCollectionChangeSet) -> Unit = { changeSet -> onItemsChanged(changeSet) }

    open val isScrollOnInsertion: Boolean = false

    /**
     * Runs what the view holders attach only while this adapter is started.
     */
    protected val restarter = Restarter()

    fun setItems(items: ListData<T>) {
        // The old data only has the listener attached while started, so it is detached only then.
        if (started) listData?.removeChangeListener(changeListener)
        listData = items
        if (started) items.addChangeListener(changeListener)
        notifyDataSetChanged()
        onDataChangedListeners.forEach { it.onDataChanged() }
    }

    override fun getCount(): Int = items?.count ?: 0

    override fun getItemAt(position: Int): T = items!![position]

    /**
     * With 3 items, positions 0 to 2 return items, while 3 or -1 return null instead of throwing.
     */
    fun getItemAtOrNull(position: Int): T? = if (position in 0 until getCount()) getItemAt(position) else null

    fun addOnDataChangedListener(listener: OnDataChangedListener) {
        onDataChangedListeners.add(listener)
    }

    fun removeOnDataChangedListener(listener: OnDataChangedListener) {
        onDataChangedListeners.remove(listener)
    }

    override fun start() {
        // Repeated start calls return early, so the listener is not attached twice.
        if (started) return
        started = true
        items?.addChangeListener(changeListener)
        restarter.start()
        notifyDataSetChanged()
    }

    override fun stop() {
        started = false
        items?.removeChangeListener(changeListener)
        restarter.stop()
    }

    private fun onItemsChanged(changeSet: OrderedCollectionChangeSet) {
        val deletions = changeSet.deletions
        val insertions = changeSet.insertions
        val changes = changeSet.changes
        // Falls back to a full refresh unless this is an UPDATE with fine-grained notify enabled
        // and at least one index listed.
        if (changeSet.state != OrderedCollectionChangeSet.State.UPDATE || !usesFineGrainedInsertionNotify ||
            (deletions.isEmpty() && insertions.isEmpty() && changes.isEmpty())
        ) {
            notifyDataSetChanged()
        } else {
            // Removals go from the highest index down so earlier removals do not shift later ones:
            // deletions 1 and 3 notify 3, then 1. Insertions go lowest first.
            deletions.sortedDescending().forEach { notifyItemRemoved(getPositionForIndex(it)) }
            insertions.sorted().forEach { notifyItemInserted(getPositionForIndex(it)) }
            changes.forEach { notifyItemChanged(getPositionForIndex(it)) }
        }
        onDataChangedListeners.forEach { it.onDataChanged() }
    }

    interface OnDataChangedListener {
        fun onDataChanged()
    }
}
