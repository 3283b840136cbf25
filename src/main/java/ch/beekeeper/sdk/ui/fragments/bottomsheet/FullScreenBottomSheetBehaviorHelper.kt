/*
 * Adds swipe-to-dismiss to a bottom sheet whose peek height equals the screen height, so its
 * collapsed state already fills the screen. add configures the dialog's behavior and registers a
 * single callback; remove detaches it and resets the tracking state. While the user drags, each
 * slide offset is turned into a visible height in pixels and fed to a VelocityTracker as a
 * synthetic move event. On the first settling slide after release, that position is projected by
 * the tracked velocity, and the sheet is hidden if the projection lands below half the screen.
 */
package ch.beekeeper.sdk.ui.fragments.bottomsheet

import android.content.res.Resources
import android.os.SystemClock
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Helps to dismiss a full height bottom sheets by swipe.
 */
class FullScreenBottomSheetBehaviorHelper {

    /**
     * Set by add and cleared by remove; while it is null, every state query returns false.
     */
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Read once on first use; it scales slide offsets to pixels.
     */
    private val height: Int by lazy { Resources.getSystem().displayMetrics.heightPixels }
    private var velocityTracker: VelocityTracker? = null
    /**
     * Armed when dragging starts and disarmed on the first settling slide, so shouldHide runs at
     * most once per release.
     */
    private var verifyIfShouldHideOnSettling = true
    /**
     * Time of the previous synthetic event, used as the next event's down time; 0 means no sample
     * yet.
     */
    private var oldTimeOffset: Long = 0

    private val callback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // A stable state ends the gesture, so the next drag starts from fresh samples.
            if (isNotMoving()) cleanVelocityTracker()
            if (isDragging()) verifyIfShouldHideOnSettling = true
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Between hidden and collapsed the behavior reports offsets from -1 to 0, so yPosition
            // is the visible height: an offset of -0.25 with a height of 2000 gives 1500.
            val yPosition = getRealOffset(slideOffset) * height
            // Samples are recorded only while dragging, so during settling the tracker still holds
            // the drag's velocity.
            updateVelocityTracker(yPosition)

            if (isSettling() && verifyIfShouldHideOnSettling) {
                verifyIfShouldHideOnSettling = false
                if (shouldHide(yPosition, height)) hide()
            }
        }
    }

    fun add(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheetBehavior = bottomSheetDialog.behavior

        bottomSheetBehavior.apply {
            // A peek height of the full screen makes the collapsed state full height, and keeping
            // collapsed as a resting state gives the drag its start point.
            state = BottomSheetBehavior.STATE_COLLAPSED
            skipCollapsed = false
            peekHeight = Resources.getSystem().displayMetrics.heightPixels
            addBottomSheetCallback(callback)
        }

        behavior = bottomSheetBehavior
    }

    fun remove() {
        behavior?.removeBottomSheetCallback(callback)
        cleanVelocityTracker()
        behavior = null
        // Reset so that a later add starts with a new time base.
        oldTimeOffset = 0L
    }

    /**
     * True when the bottom sheet rests in one of its stable states.
     */
    private fun isNotMoving(): Boolean =
        behavior?.state == BottomSheetBehavior.STATE_EXPANDED ||
                behavior?.state == BottomSheetBehavior.STATE_HIDDEN ||
                behavior?.state == BottomSheetBehavior.STATE_COLLAPSED ||
                behavior?.state == BottomSheetBehavior.STATE_HALF_EXPANDED

    @Suppress("unused")
    private fun isExpanded(): Boolean =
        behavior?.state == BottomSheetBehavior.STATE_EXPANDED ||
                behavior?.state == BottomSheetBehavior.STATE_HALF_EXPANDED

    private fun isDragging(): Boolean = behavior?.state == BottomSheetBehavior.STATE_DRAGGING

    private fun isSettling(): Boolean = behavior?.state == BottomSheetBehavior.STATE_SETTLING

    /**
     * Releases the velocity tracker.
     */
    private fun cleanVelocityTracker() {
        velocityTracker?.recycle()
        // Cleared so that the next drag obtains a new tracker.
        velocityTracker = null
    }

    /**
     * Using velocity from motion event to detect if a bottom sheet should be hidden.
     */
    private fun updateVelocityTracker(yPosition: Float) {
        if (!isDragging()) return

        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain()

        val time = SystemClock.elapsedRealtime()
        // The first sample uses its own time as its down time.
        if (oldTimeOffset == 0L) oldTimeOffset = time

        val event: MotionEvent = obtainEvent(time, yPosition)

        velocityTracker?.apply {
            addMovement(event)
            // The velocity is in pixels per second (units of 1000 ms), clamped to at most 16000 in
            // either direction.
            computeCurrentVelocity(VELOCITY_UNIT, MAX_VELOCITY)
        }

        oldTimeOffset = time

        // The synthetic event goes back to the pool once it has been added.
        event.recycle()
    }

    private fun hide() {
        behavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun shouldHide(yPosition: Float, height: Int): Boolean {
        // Integer division: a height of 2001 gives 1000.
        val screenHalf: Float = (height / 2).toFloat()
        // Below half visible this returns false, and the behavior's own settling proceeds.
        if (yPosition < screenHalf) return false

        // A downward drag shrinks the visible height, so its velocity is negative. With a height
        // of 2000, a position of 1200 and -1000 px/s, the projection is 1200 - 350 = 850, or
        // 0.425, so the sheet is hidden. At -300 px/s the projection is 1095, or 0.5475, so it is
        // not.
        val yVelocity = (velocityTracker?.yVelocity ?: 0f) * HIDE_FRICTION
        val finalPosition = yPosition + yVelocity
        val realOffset = finalPosition / height
        return realOffset < HIDE_THRESHOLD
    }

    private fun getRealOffset(slideOffset: Float) = 1 + slideOffset

    private fun obtainEvent(time: Long, yPosition: Float): MotionEvent =
        MotionEvent.obtain(oldTimeOffset, time, MotionEvent.ACTION_MOVE, 0f, yPosition, 0)

    companion object {
        private const val VELOCITY_UNIT = 1000
        private const val MAX_VELOCITY = 16000f
        private const val HIDE_FRICTION = 0.35f
        private const val HIDE_THRESHOLD = 0.5f
    }
}
