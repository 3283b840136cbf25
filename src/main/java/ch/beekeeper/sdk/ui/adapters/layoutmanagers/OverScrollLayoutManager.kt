/*
 * Turns a drag past either end of the list into a pagination event. scrollVerticallyBy compares
 * the requested distance with what the superclass actually scrolled and keeps the last direction
 * that fell short. onScrollStateChanged records the state and, on reaching idle, emits that
 * pending event once and clears it.
 */
package ch.beekeeper.sdk.ui.adapters.layoutmanagers

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.ui.adapters.scrolllisteners.PaginationScrollListener
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

// Records over-scrolls while the user drags and emits the last one once scrolling is idle
class OverScrollLayoutManager(context: Context) : NPALinearLayoutManager(context) {
    companion object {
        private const val THROTTLE_TIMEOUT = 500L

        fun getDefaultLayoutManager(context: Context) = OverScrollLayoutManager(context)
    }

    private val eventSubject = PublishSubject
        .create<PaginationScrollListener.PaginationEvent>()

    /**
     * throttleFirst lets the first event through and drops any others within the next 500 ms.
     */
    val events: Observable<PaginationScrollListener.PaginationEvent> = eventSubject
        .throttleFirst(THROTTLE_TIMEOUT, TimeUnit.MILLISECONDS)

    private var lastEvent: PaginationScrollListener.PaginationEvent? = null
    /**
     * Null until the first state change, so scrolls before then record nothing.
     */
    private var currentScrollState: Int? = null

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        currentScrollState = state

        if (state != RecyclerView.SCROLL_STATE_IDLE) return

        lastEvent?.let { eventSubject.onNext(it) }
        lastEvent = null
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)

        // Only finger drags count; flings and programmatic scrolls are ignored.
        if (currentScrollState != RecyclerView.SCROLL_STATE_DRAGGING) return scrolled

        // For example, dy = 40 with 15 px scrolled leaves 25 → OVER_SCROLL_BOTTOM; a difference of
        // 0 keeps any earlier event.
        val overScroll = dy - scrolled

        when {
            overScroll > 0 -> lastEvent = PaginationScrollListener.PaginationEvent.OVER_SCROLL_BOTTOM
            overScroll < 0 -> lastEvent = PaginationScrollListener.PaginationEvent.OVER_SCROLL_TOP
        }

        return scrolled
    }
}
