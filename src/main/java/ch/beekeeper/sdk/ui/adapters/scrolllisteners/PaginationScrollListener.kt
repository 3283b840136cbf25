/*
 * Produces pagination events from two sources: near-edge events computed here on each scroll, and
 * over-scroll events from OverScrollLayoutManager. An edge is near when the visible range lies
 * within itemThreshold items of the adapter's start or end. Whether that edge is reported as top
 * or bottom depends on reverseLayout and the scroll direction. observe connects both streams to
 * the same consumer.
 */
package ch.beekeeper.sdk.ui.adapters.scrolllisteners

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.utils.extensions.firstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.lastVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.observe
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class PaginationScrollListener(
    private val layoutManager: OverScrollLayoutManager,
    private val itemThreshold: Int = DEFAULT_THRESHOLD
) : RecyclerView.OnScrollListener() {
    companion object {
        const val DEFAULT_THRESHOLD = 10
        private const val THROTTLE_TIMEOUT = 200L
    }

    private val closeToTopSubject: PublishSubject<PaginationEvent> = PublishSubject.create()
    private val closeToBottomSubject: PublishSubject<PaginationEvent> = PublishSubject.create()

    /**
     * Each side is throttled on its own, so a burst at one end doesn't suppress the first event at
     * the other within the 200 ms window.
     */
    private val events: Observable<PaginationEvent> = closeToTopSubject
        .throttleFirst(THROTTLE_TIMEOUT, TimeUnit.MILLISECONDS)
        .mergeWith(
            closeToBottomSubject.throttleFirst(THROTTLE_TIMEOUT, TimeUnit.MILLISECONDS)
        )

    fun observe(lifecycleOwner: LifecycleOwner, onEvent: Consumer<PaginationEvent>) {
        events.observe(lifecycleOwner, onEvent)
        layoutManager.events.observe(lifecycleOwner, onEvent)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        checkIfCloseToEdge(dy)
    }

    private fun checkIfCloseToEdge(dy: Int) {
        val firstVisiblePosition = layoutManager.firstVisiblePosition ?: return
        val lastVisiblePosition = layoutManager.lastVisiblePosition ?: return
        when {
            // The end is checked first, so when both apply only the end counts; with 8 items and
            // threshold 10, last position 7 gives 17 > 8 and the start branch is skipped.
            layoutManager.itemCount > 0 && lastVisiblePosition + itemThreshold > layoutManager.itemCount -> onCloseToEnd(dy)
            firstVisiblePosition - itemThreshold < 0 -> onCloseToStart(dy)
        }
    }

    private fun onCloseToStart(dy: Int) {
        when {
            // In a reversed layout position 0 sits at the bottom, so positive dy moves toward it;
            // scrolling away from the edge yields null and nothing is emitted.
            layoutManager.reverseLayout && dy > 0 -> PaginationEvent.CLOSE_TO_BOTTOM
            !layoutManager.reverseLayout && dy < 0 -> PaginationEvent.CLOSE_TO_TOP
            else -> null
        }?.let { closeToTopSubject.onNext(it) }
    }

    private fun onCloseToEnd(dy: Int) {
         when {
            layoutManager.reverseLayout && dy < 0 -> PaginationEvent.CLOSE_TO_TOP
            !layoutManager.reverseLayout && dy > 0 -> PaginationEvent.CLOSE_TO_BOTTOM
            else -> null
        }?.let { closeToBottomSubject.onNext(it) }
    }

    /**
     * The CLOSE values come from this listener and the OVER_SCROLL values from
     * OverScrollLayoutManager.
     */
    enum class PaginationEvent {
        CLOSE_TO_TOP,
        CLOSE_TO_BOTTOM,
        OVER_SCROLL_TOP,
        OVER_SCROLL_BOTTOM,
    }
}
