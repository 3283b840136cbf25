/*
 * Header/footer adapter whose items are diffed off the main thread by AsyncListDiffer, using the
 * subclass's item and content comparisons. Setting items submits the list to the differ. The
 * differ reports changes to one internal ListUpdateCallback. That callback shifts positions past
 * the header with getPositionForIndex, notifies RecyclerView, tells OnDataChangedListener
 * observers about first data and about insertions at either end, and then forwards the raw indexes
 * to registered ListChangeCallbacks. State restoration stays PREVENT until a non-empty list is
 * first set, so saved scroll state is not applied to an empty list.
 */
package ch.beekeeper.sdk.ui.adapters

import android.view.View

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback

abstract class DiffAdapter<T> : HeaderFooterAdapter<T>() {

    /**
     * Reading this gives the last list assigned, which can run ahead of differ.currentList until
     * the diff finishes; getCount and getItemAt read the differ's list instead.
     */
    var items: List<T>? = null
        set(value) {
            field = value
            updateStateRestorationPolicy()
            differ.submitList(value)
        }

    /**
     * `true` means that there is some kind of actual data available.
     * It becomes `true` once the first non-empty list has been inserted.
     *
     * `false` means that the user is still waiting for data to be provided.
     */
    var initialDataProvided = false
        private set

    private val onDataChangedListeners = arrayListOf<OnDataChangedListener>()
    private val listUpdateCallbacks = arrayListOf<ListUpdateCallback>()

    init {
        stateRestorationPolicy = StateRestorationPolicy.PREVENT
    }

    protected abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    protected open fun areItemContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    protected open fun getChangePayload(oldItem: T, newItem: T): Any? = null

    override fun getCount(): Int = differ.currentList.size

    override val usesFineGrainedInsertionNotify: Boolean = true

    /**
     * With fine-grained notify on, a header or footer that appears, disappears or is swapped is
     * reported as a one-row insert, remove or change. This goes through the same callback, so
     * listeners and ListChangeCallbacks see it too; an unchanged view, or the flag off, falls back
     * to the superclass.
     */
    override fun notifyHeaderOrFooterChanged(oldItem: View?, newItem: View?, position: Int) {
        if (newItem != oldItem && usesFineGrainedInsertionNotify) {
            when {
                oldItem == null && newItem != null -> listUpdateCallback.onInserted(position, 1)
                oldItem != null && newItem == null -> listUpdateCallback.onRemoved(position, 1)
                else -> listUpdateCallback.onChanged(position, 1, null)
            }
        } else {
            super.notifyHeaderOrFooterChanged(oldItem, newItem, position)
        }
    }

    override fun getItemAt(position: Int): T = differ.currentList[position]

    fun addOnDataChangedListener(listener: OnDataChangedListener) {
        onDataChangedListeners.add(listener)
    }

    fun removeOnDataChangedListener(listener: OnDataChangedListener) {
        onDataChangedListeners.remove(listener)
    }

    fun addListChangeCallback(listener: ListChangeCallback) {
        listUpdateCallbacks.add(listener)
    }

    fun removeListChangeCallback(listener: ListChangeCallback) {
        listUpdateCallbacks.remove(listener)
    }

    private fun onItemsInsertedAtStart(count: Int) {
        onDataChangedListeners.forEach { it.onItemsInsertedAtStart(count) }
    }

    private fun onItemsInsertedAtEnd(count: Int) {
        onDataChangedListeners.forEach { it.onItemsInsertedAtEnd(count) }
    }

    private fun onInitialDataProvided() {
        // initialDataProvided is never reset, so onDataProvided reaches listeners at most once per
        // adapter.
        if (initialDataProvided) return
        initialDataProvided = true
        onDataChangedListeners.forEach { it.onDataProvided() }
    }

    private fun updateStateRestorationPolicy() {
        // Once switched to ALLOW, the policy is never set back to PREVENT.
        if (stateRestorationPolicy != StateRestorationPolicy.PREVENT) return
        // A null or empty list keeps PREVENT.
        if (items.isNullOrEmpty()) return
        stateRestorationPolicy = StateRestorationPolicy.ALLOW
    }

    /**
     * Receives item indexes from the differ, not adapter positions.
     */
    private val listUpdateCallback: ListUpdateCallback = object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {
            notifyItemRangeInserted(getPositionForIndex(position), count) // update screen

            // Holds only when the insert at 0 accounts for all of itemCount, meaning the adapter
            // was empty before; for example, onInserted(0, 5) with itemCount 5.
            if (position == 0 && itemCount == count && count > 0) {
                onInitialDataProvided()
            }

            // count below itemCount means rows already existed, so this is a prepend rather than
            // the first fill.
            if (position == 0 && count < itemCount) {
                onItemsInsertedAtStart(count)
            }

            // True when the inserted range ends at itemCount; on a first fill, 0 equals itemCount
            // minus count, so this fires as well.
            if (position == (itemCount - count)) {
                onItemsInsertedAtEnd(count)
            }

            listUpdateCallbacks.forEach { it.onInserted(position, count) }
        }

        override fun onRemoved(position: Int, count: Int) {
            notifyItemRangeRemoved(getPositionForIndex(position), count)
            listUpdateCallbacks.forEach { it.onRemoved(position, count) }
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            notifyItemMoved(getPositionForIndex(fromPosition), getPositionForIndex(toPosition))

            // A move to or from index 0 is reported to listeners as one item inserted at the
            // start.
            if (fromPosition == 0 || toPosition == 0) {
                onItemsInsertedAtStart(1)
            }

            listUpdateCallbacks.forEach { it.onMoved(fromPosition, toPosition) }
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            notifyItemRangeChanged(getPositionForIndex(position), count, payload)
            listUpdateCallbacks.forEach { it.onChanged(position, count, payload) }
        }
    }

    /**
     * Declared after listUpdateCallback because property initializers run in order and the differ
     * needs the callback to exist.
     */
    private val differ: AsyncListDiffer<T> = AsyncListDiffer<T>(
        listUpdateCallback,
        AsyncDifferConfig.Builder(
            object : DiffUtil.ItemCallback<T>() {
                // DiffUtil only compares non-null items, hence the T & Any parameters.
                override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
                    this@DiffAdapter.areItemsTheSame(oldItem, newItem)
                override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
                    this@DiffAdapter.areItemContentsTheSame(oldItem, newItem)
                override fun getChangePayload(oldItem: T & Any, newItem: T & Any): Any? =
                    this@DiffAdapter.getChangePayload(oldItem, newItem)
            }
        ).build()
    )

    /**
     * Default no-op bodies let implementers override only the events they need; ListChangeCallback
     * below does the same for list updates.
     */
    interface OnDataChangedListener {
        fun onItemsInsertedAtStart(count: Int) {}
        fun onItemsInsertedAtEnd(count: Int) {}
        fun onDataProvided() {}
    }

    interface ListChangeCallback : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {}
        override fun onRemoved(position: Int, count: Int) {}
        override fun onMoved(fromPosition: Int, toPosition: Int) {}
        override fun onChanged(position: Int, count: Int, payload: Any?) {}
    }
}
