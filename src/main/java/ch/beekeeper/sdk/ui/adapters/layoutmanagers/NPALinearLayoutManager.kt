/*
 * Keeps a RecyclerView list alive through layout failures: an IllegalStateException thrown by the
 * superclass layout pass or by view insertion is handed to logException, and that pass or
 * insertion is abandoned. Smooth scrolls to a position use a slower, custom LinearSmoothScroller.
 * Requests to bring a child rectangle into view never scroll the list. OverScrollLayoutManager
 * builds on this class.
 */
package ch.beekeeper.sdk.ui.adapters.layoutmanagers

import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.utils.extensions.logException
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// LinearLayoutManager without predictive item animations that logs instead of
// crashing on IllegalStateException during layout and when adding views.
open class NPALinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    companion object {
        /**
         * The speed per pixel is this value divided by densityDpi, so larger values scroll slower;
         * at 420 dpi each pixel takes 35 / 420 ≈ 0.083 ms, so 1200 px of linear travel takes about
         * 100 ms.
         */
        private const val MILLISECONDS_PER_INCH = 35f
        internal val MAX_DECELERATION_TIME = 700.toDuration(DurationUnit.MILLISECONDS)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IllegalStateException) {
            logException(e)
        }
    }

    override fun addView(child: View) {
        try {
            super.addView(child)
        } catch (e: IllegalStateException) {
            logException(e)
        }
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // Slower scroll speed with a capped deceleration time
        val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                MILLISECONDS_PER_INCH / displayMetrics.densityDpi

            // If the superclass asks for 900 ms to decelerate, the result is cut to 700 ms;
            // shorter times pass through unchanged.
            override fun calculateTimeForDeceleration(dx: Int): Int =
                super.calculateTimeForDeceleration(dx)
                    .coerceAtMost(MAX_DECELERATION_TIME.inWholeMilliseconds.toInt())
        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    /**
     * Returning false means no scroll is made to reveal the requested rectangle, such as a newly
     * focused child, and callers are told nothing moved.
     */
    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ) = false

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
