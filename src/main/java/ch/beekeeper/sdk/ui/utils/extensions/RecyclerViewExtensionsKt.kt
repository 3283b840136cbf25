/*
 * Extensions that connect RecyclerView scrolling, dividers, pagination and loading header or
 * footer views to lifecycle and adapter events. Each bind function registers a listener or
 * observer and hands its removal to doOnDestroy, so it is detached when the given LifecycleOwner
 * is destroyed. scrollToPositionWhenDataAvailable scrolls at once when the adapter already has
 * enough items; otherwise it waits for an insert or change and then unregisters itself. The
 * loading indicator setters assign or clear the adapter's loading header or footer view only when
 * the requested state differs from the current one.
 */
@file:JvmName("RecyclerViewExtensionsKt")

package ch.beekeeper.sdk.ui.utils.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.adapters.HeaderFooterAdapter
import ch.beekeeper.sdk.ui.adapters.dividers.HideableDividerItemDecoration
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.adapters.scrolllisteners.PaginationScrollListener
import ch.beekeeper.sdk.ui.viewmodels.WithPagination

/**
 * Scans every index comparing with ==, so it returns true as soon as any match is found and false
 * when the list has no decorations.
 */
fun RecyclerView.hasItemDecoration(decoration: RecyclerView.ItemDecoration): Boolean {
    for (i in 0 until this.itemDecorationCount) {
        if (getItemDecorationAt(i) == decoration) {
            return true
        }
    }
    return false
}

/**
 * Yields null instead of NO_POSITION when no item is laid out, for example with an empty adapter,
 * so callers can use ?: or ?. on it.
 */
val LinearLayoutManager.firstVisiblePosition: Int?
    get() = findFirstVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION }

val LinearLayoutManager.lastVisiblePosition: Int?
    get() = findLastVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION }

fun RecyclerView.scrollToTop(smooth: Boolean = false) {
    if (smooth) smoothScrollToPosition(0) else scrollToPosition(0)
}

/**
 * The default predicate hides no divider; the lambda is asked per item position whether to hide
 * its divider.
 */
fun RecyclerView.addItemDividers(orientation: Int, shouldHideDivider: (position: Int) -> Boolean = { false }) {
    addItemDecoration(HideableDividerItemDecoration(context, orientation, shouldHideDivider))
}

fun RecyclerView.bindEndlessScrolling(
    lifecycleOwner: LifecycleOwner,
    layoutManager: OverScrollLayoutManager,
    pagination: WithPagination,
    itemThreshold: Int = PaginationScrollListener.DEFAULT_THRESHOLD,
) {
    val listener = PaginationScrollListener(layoutManager, itemThreshold)
    // Each scroll event the listener emits is forwarded to pagination, and observe ties that
    // subscription to lifecycleOwner.
    listener.observe(lifecycleOwner) { pagination.onScrollEvent(it) }
    bindOnScrollListener(lifecycleOwner, listener)
}

fun RecyclerView.bindScrollListener(lifecycleOwner: LifecycleOwner, onScrollStateChanged: (newState: Int) -> Unit, onScrolled: () -> Unit) {
    bindOnScrollListener(lifecycleOwner, object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = onScrollStateChanged(newState)

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = onScrolled()
    })
}

/**
 * Shared by both scroll bind functions; the listener stays attached until lifecycleOwner reaches
 * onDestroy.
 */
private fun RecyclerView.bindOnScrollListener(lifecycleOwner: LifecycleOwner, listener: RecyclerView.OnScrollListener) {
    addOnScrollListener(listener)
    lifecycleOwner.doOnDestroy { removeOnScrollListener(listener) }
}

/**
 * Keeps the list pinned to its start when new items arrive there while the start is shown.
 */
fun RecyclerView.bindScrollToStartOnNewItem(lifecycleOwner: LifecycleOwner, layoutManager: LinearLayoutManager, adapter: DiffAdapter<*>) {
    val listener = object : DiffAdapter.OnDataChangedListener {
        override fun onItemsInsertedAtStart(count: Int) {
            // Does nothing when no item is visible.
            val first = layoutManager.firstVisiblePosition ?: return
            // With count 3, a first visible position of 2 jumps back to 0, while a first visible
            // position of 5 keeps the current place.
            if (first <= count) scrollToPosition(0)
        }
    }
    adapter.addOnDataChangedListener(listener)
    lifecycleOwner.doOnDestroy { adapter.removeOnDataChangedListener(listener) }
}

/**
 * Scrolls a newly shown loading header or footer into view when the list is at that edge.
 */
fun RecyclerView.bindScrollToEdgeOnLoadingItem(lifecycleOwner: LifecycleOwner, layoutManager: LinearLayoutManager, adapter: HeaderFooterAdapter<*>) {
    val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // A footer appended as the last item arrives with positionStart equal to this last
            // index, which the footer branch checks.
            val lastPosition = adapter.itemCount - 1
            when {
                // The header branch is checked first, so it wins when both match. Example: with 21
                // items, lastPosition is 20; a footer inserted at 20 while the last visible item
                // is 19 scrolls to 20. An unknown visible position counts as being at the edge.
                adapter.hasLoadingHeader && positionStart == 0 && (layoutManager.firstVisiblePosition ?: 0) <= 1 -> scrollToPosition(0)
                adapter.hasLoadingFooter && positionStart == lastPosition && (layoutManager.lastVisiblePosition ?: lastPosition) >= lastPosition - 1 -> scrollToPosition(lastPosition)
            }
        }
    }
    adapter.registerAdapterDataObserver(observer)
    lifecycleOwner.doOnDestroy { adapter.unregisterAdapterDataObserver(observer) }
}

/**
 * Needs itemCount strictly greater than position; for position 5, at least 6 items.
 */
fun RecyclerView.scrollToPositionWhenDataAvailable(adapter: RecyclerView.Adapter<*>, position: Int, smooth: Boolean = false, offset: Int = 0) {
    if (adapter.itemCount > position) {
        scrollToPositionWithOffset(position, smooth, offset)
        return
    }
    // Only full changes and inserts trigger a check; if the count never exceeds position, this
    // observer stays registered.
    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = scrollIfAvailable()

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = scrollIfAvailable()

        private fun scrollIfAvailable() {
            if (adapter.itemCount > position) {
                // Unregistering before posting ensures the scroll is scheduled only once.
                adapter.unregisterAdapterDataObserver(this)
                // Posting runs the scroll on a later message loop pass, after this adapter
                // notification has returned.
                post { scrollToPositionWithOffset(position, smooth, offset) }
            }
        }
    })
}

private fun RecyclerView.scrollToPositionWithOffset(position: Int, smooth: Boolean, offset: Int) {
    // Layout managers other than LinearLayoutManager fall back to plain scrolling, and the offset
    // is then ignored.
    val manager = layoutManager as? LinearLayoutManager
    when {
        manager == null -> if (smooth) smoothScrollToPosition(position) else scrollToPosition(position)
        smooth -> manager.startSmoothScroll(OffsetSmoothScroller(context, offset).apply { targetPosition = position })
        else -> manager.scrollToPositionWithOffset(position, offset)
    }
}

private class OffsetSmoothScroller(context: Context, private val offset: Int) : LinearSmoothScroller(context) {
    /**
     * Returns the distance that puts the view's start at boxStart + offset and ignores
     * snapPreference; for example boxStart 0, offset 40 and viewStart 300 give -260, leaving the
     * view 40 px below the top.
     */
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        boxStart + offset - viewStart

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}

/**
 * Acts only on a state change, so repeated calls with the same isLoading neither reinflate nor
 * replay the fade.
 */
fun HeaderFooterAdapter<*>.setFooterLoadingIndicator(isLoading: Boolean, layoutInflater: LayoutInflater, recyclerView: RecyclerView, animate: Boolean = false) {
    when {
        isLoading && !hasLoadingFooter -> loadingFooterView = createLoadingView(layoutInflater, recyclerView, animate)
        !isLoading && hasLoadingFooter -> loadingFooterView = null
    }
}

fun HeaderFooterAdapter<*>.setHeaderLoadingIndicator(isLoading: Boolean, layoutInflater: LayoutInflater, recyclerView: RecyclerView, animate: Boolean = false) {
    when {
        isLoading && !hasLoadingHeader -> loadingHeaderView = createLoadingView(layoutInflater, recyclerView, animate)
        !isLoading && hasLoadingHeader -> loadingHeaderView = null
    }
}

/**
 * Inflated with the RecyclerView as parent for layout params, but not attached to it.
 */
private fun createLoadingView(layoutInflater: LayoutInflater, recyclerView: RecyclerView, animate: Boolean): View =
    layoutInflater.inflate(R.layout.loading_list_item, recyclerView, false).apply {
        if (animate) fadeIn()
    }

private fun LifecycleOwner.doOnDestroy(action: () -> Unit) {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // The observer removes itself before running action, so each registration fires at
            // most once.
            owner.lifecycle.removeObserver(this)
            action()
        }
    })
}
