/*
 * Turns a RecyclerView's scrolling into delayed reports of the adapter positions that are fully
 * visible once the list has come to rest. Scroll callbacks, adapter change listeners and binder
 * attachment all push bare signals into one subject. getEvents waits for those signals to go
 * quiet, then reads the completely visible range from the layout manager, shifted down by one when
 * the adapter has a header. A binder created through the companion bind methods attaches the
 * scroll listener and an adapter listener only while the fragment view is started and the fragment
 * is visible. Events go to onEvent through a subscription made once, when the binder is built.
 */
package ch.beekeeper.sdk.ui.utils.lists

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.utils.extensions.debounce
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.adapters.HeaderFooterAdapter
import ch.beekeeper.sdk.ui.adapters.ListDataAdapter
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentVisibilityListener
import ch.beekeeper.sdk.ui.utils.extensions.observe

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

import kotlin.time.Duration.Companion.milliseconds

/**
 * Reports which list items have been viewed completely after scrolling has stopped.
 * A list item is determined to be viewed completely if all of its pixels are visible on the screen.
 * After a short time span scrolling stopped after initializing [ListRangeViewedScrollListener] the registered
 * [Consumer] starts to receive events and an event is issued for any subsequent rest state for as long as it exists.
 */
class ListRangeViewedScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
) : RecyclerView.OnScrollListener() {

    /**
     * Carries no data: positions are read from the layout manager only after the debounce, so they
     * describe the resting state, not the moment of the signal.
     */
    private val scrollEvents = PublishSubject.create<Unit>()

    /**
     * Each call builds a new chain over the shared subject, passed through the project's debounce
     * extension with SCROLL_IDLE_TIMEOUT.
     */
    fun getEvents(): Observable<VisibleRange> =
        scrollEvents.debounce(SCROLL_IDLE_TIMEOUT)
            .map {
                var fullyVisibleFirst = layoutManager.findFirstCompletelyVisibleItemPosition()
                var fullyVisibleLast = layoutManager.findLastCompletelyVisibleItemPosition()
                // With a header, both ends shift down by one, so fully visible adapter positions
                // 3..7 are reported as 2..6. NO_POSITION is left as it is so it can still be
                // detected. If only the header is fully visible, 0 becomes -1 and takes the
                // fallback below.
                if (adapter is HeaderFooterAdapter<*> && adapter.hasHeader()) {
                    if (fullyVisibleFirst != RecyclerView.NO_POSITION) {
                        fullyVisibleFirst -= 1
                    }
                    if (fullyVisibleLast != RecyclerView.NO_POSITION) {
                        fullyVisibleLast -= 1
                    }
                }
                // No fully visible item, for example a single item taller than the viewport, falls
                // back to the first partly visible item.
                if (fullyVisibleFirst == RecyclerView.NO_POSITION) {
                    fullyVisibleFirst = layoutManager.findFirstVisibleItemPosition()
                    // Shifted past the header as above; a header at 0 gives 0, the first data item.
                    if (fullyVisibleFirst > 0 && adapter is HeaderFooterAdapter<*> && adapter.hasHeader()) {
                        fullyVisibleFirst -= 1
                    }
                }
                // Without a fully visible last item, the range collapses to the single item at
                // fullyVisibleFirst.
                val fullyVisibleLastOrFallback = if (fullyVisibleLast == RecyclerView.NO_POSITION) {
                    fullyVisibleFirst
                } else {
                    fullyVisibleLast
                }
                // The filter below drops ranges that still hold NO_POSITION, for example from an
                // empty list, so the consumer only receives real positions.
                VisibleRange(fullyVisibleFirst, fullyVisibleLastOrFallback)
            }
            .filter { range: VisibleRange -> range.firstPosition != RecyclerView.NO_POSITION && range.lastPosition != RecyclerView.NO_POSITION }

    /**
     * Inclusive positions, already shifted past any header.
     */
    data class VisibleRange(
        val firstPosition: Int,
        val lastPosition: Int
    )

    /**
     * Every callback restarts the idle timer, whatever dx and dy are, so zero-delta callbacks also
     * lead to a new report.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        checkOnceScrollingStopped()
    }

    /**
     * Shared trigger for scroll callbacks, adapter listeners and binder attachment.
     */
    private fun checkOnceScrollingStopped() {
        scrollEvents.onNext(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    @Deprecated(
        message = "Use the DiffAdapterListenerBinder class instead",
        replaceWith = ReplaceWith(
            expression = "DiffAdapterListenerBinder(fragment, list, layoutManager, adapter, onEvent)"
        )
    )
    /**
     * Binds a ListDataAdapter, rechecking the visible range after every data change it reports.
     */
    private class ListDataListenerBinder(
        fragment: BaseFragment,
        list: RecyclerView,
        layoutManager: LinearLayoutManager,
        private val adapter: ListDataAdapter<*>,
        onEvent: Consumer<VisibleRange>
    ) : ListRangeViewedListenerBinder(
        fragment,
        list,
        layoutManager,
        adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>,
        onEvent
    ) {

        private val dataChangedListener = object : ListDataAdapter.OnDataChangedListener {
            override fun onDataChanged() {
                scrollListener.checkOnceScrollingStopped()
            }
        }

        override fun addAdapterListeners() {
            adapter.addOnDataChangedListener(dataChangedListener)
        }

        override fun removeAdapterListeners() {
            adapter.removeOnDataChangedListener(dataChangedListener)
        }
    }

    /**
     * Binds a DiffAdapter, rechecking only when it reports items inserted at the start; it ignores
     * other changes.
     */
    @Suppress("UNCHECKED_CAST")
    private class DiffAdapterListenerBinder<T>(
        fragment: BaseFragment,
        list: RecyclerView,
        layoutManager: LinearLayoutManager,
        private val adapter: DiffAdapter<T>,
        onEvent: Consumer<VisibleRange>
    ) : ListRangeViewedListenerBinder(
        fragment,
        list,
        layoutManager,
        adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>,
        onEvent
    ) {

        private val insertListener = object : DiffAdapter.OnDataChangedListener {
            override fun onItemsInsertedAtStart(count: Int) {
                scrollListener.checkOnceScrollingStopped()
            }
        }

        override fun addAdapterListeners() {
            adapter.addOnDataChangedListener(insertListener)
        }

        override fun removeAdapterListeners() {
            adapter.removeOnDataChangedListener(insertListener)
        }
    }

    /**
     * Links the scroll listener to the fragment's view lifecycle and visibility; subclasses supply
     * the adapter-specific listener.
     */
    private abstract class ListRangeViewedListenerBinder(
        private val fragment: BaseFragment,
        private val list: RecyclerView,
        layoutManager: LinearLayoutManager,
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        onEvent: Consumer<VisibleRange>
    ) {

        private val visibilityListener = object : FragmentVisibilityListener {
            override fun onVisibilityChanged(isVisible: Boolean) {
                if (isVisible) {
                    addScrollListeners()
                } else {
                    removeScrollListeners()
                }
            }
        }
        /**
         * Prevents a repeated visible notification from adding the same scroll and adapter
         * listeners twice.
         */
        private var listenersAdded = false

        protected val scrollListener = ListRangeViewedScrollListener(layoutManager, adapter)

        init {
            // The visibility listener is only registered between onStart and onStop, and onStop
            // also detaches everything, so a stopped view gets no scroll or data signals.
            fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    fragment.addFragmentVisibilityListener(visibilityListener)
                }

                override fun onStop(owner: LifecycleOwner) {
                    fragment.removeFragmentVisibilityListener(visibilityListener)
                    removeScrollListeners()
                }
            })
            // Subscribed once, in the constructor, so fragment.viewLifecycleOwner must already
            // exist when bind is called.
            scrollListener.getEvents().observe(fragment.viewLifecycleOwner, onEvent)
        }

        private fun addScrollListeners() {
            if (listenersAdded) return
            listenersAdded = true
            addAdapterListeners()
            list.addOnScrollListener(scrollListener)
            // Immediate signal so a range is reported after the timeout even if the user never
            // scrolls.
            scrollListener.checkOnceScrollingStopped()
        }

        /**
         * Runs without a guard, both when the fragment is hidden and on onStop, so it can run when
         * nothing is attached; the adapter listener removal must tolerate that.
         */
        private fun removeScrollListeners() {
            removeAdapterListeners()
            list.removeOnScrollListener(scrollListener)
            listenersAdded = false
        }

        /**
         * Called only from addScrollListeners, after the listenersAdded guard.
         */
        abstract fun addAdapterListeners()
        abstract fun removeAdapterListeners()
    }

    companion object {
        /**
         * How long signals must stop before the visible range is read.
         */
        private val SCROLL_IDLE_TIMEOUT = 400.milliseconds

        @Deprecated(
            message = "Use the bind method for DiffAdapter instead",
            replaceWith = ReplaceWith(
                expression = "bind(fragment, list, layoutManager, adapter, onEvent)"
            )
        )
        /**
         * Building the binder is enough, because it registers itself with the fragment's
         * lifecycle, so no reference is returned.
         */
        fun bind(
            fragment: BaseFragment,
            list: RecyclerView,
            layoutManager: LinearLayoutManager,
            adapter: ListDataAdapter<*>,
            onEvent: Consumer<VisibleRange>
        ) {
            ListDataListenerBinder(fragment, list, layoutManager, adapter, onEvent)
        }

        fun <T> bind(
            fragment: BaseFragment,
            list: RecyclerView,
            layoutManager: LinearLayoutManager,
            adapter: DiffAdapter<T>,
            onEvent: Consumer<VisibleRange>
        ) {
            // As above, the binder needs no reference once it has been built.
            DiffAdapterListenerBinder(fragment, list, layoutManager, adapter, onEvent)
        }
    }
}
