/*
 * Converts Compose pointer events into popup-local Android MotionEvents and passes a drag on only
 * once it leaves a dead zone around its first position. The origin and the accepted flag persist
 * across calls, so resetState must run between gestures.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.reactions.views

import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.unit.IntOffset
import kotlin.math.abs

class PopupPointerEventProcessor {
    var onPointerEvent: (PointerEvent) -> Unit = {}

    private var moveEventAccepted = false
    private var originalEventPosition: Offset? = null

    fun shouldAcceptEvent(
        pointerEvent: PointerEvent,
        popupPositionInWindow: IntOffset,
        popupPaddingPx: Float
    ): MotionEvent? {
        val rawPosition = pointerEvent.rawPosition
        // Moves window coordinates into the popup's content space. For example, raw x 300, popup x
        // 100 and padding 20 give 180.
        val x = rawPosition.x - popupPositionInWindow.x - popupPaddingPx
        val y = rawPosition.y - popupPositionInWindow.y - popupPaddingPx

        // Save the original event position only once
        if (originalEventPosition == null) {
            originalEventPosition = Offset(x, y)
        }

        val acceptedMotionEventAction = when (pointerEvent.type) {
            PointerEventType.Move -> {
                // Once one move passes, all later moves pass. For example, origin (0,0) and a move
                // to (80,60) pass, because 60 exceeds 50.
                if (moveEventAccepted ||
                    abs(x - originalEventPosition!!.x) > MIN_MOVE_DISTANCE_HORIZONTAL ||
                    abs(y - originalEventPosition!!.y) > MIN_MOVE_DISTANCE_VERTICAL
                ) {
                    // Check if the initial motion distance exceeds some threshold.
                    moveEventAccepted = true
                    MotionEvent.ACTION_MOVE
                } else {
                    null
                }
            }
            PointerEventType.Release -> {
                // A release counts only after an accepted move, so a plain tap yields null.
                if (moveEventAccepted) MotionEvent.ACTION_UP
                else null
            }
            else -> null
        }

        return acceptedMotionEventAction?.let {
            // Builds the event with zero down and event times and no meta state.
            MotionEvent.obtain(0, 0, it, x, y, 0)
        }
    }

    /**
     * Without this reset, the next gesture is measured from the old origin and skips the dead
     * zone.
     */
    fun resetState() {
        moveEventAccepted = false
        originalEventPosition = null
    }

    data class PointerEvent(
        val type: PointerEventType,
        val rawPosition: Offset
    )

    companion object {
        private const val MIN_MOVE_DISTANCE_HORIZONTAL = 100
        private const val MIN_MOVE_DISTANCE_VERTICAL = 50
    }
}
