package ch.beekeeper.sdk.ui.utils.compose.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Reports each pointer event over the element with the pointer position relative to it, without
 * consuming the event.
 */
fun Modifier.trackPointerMovement(onEvent: (type: PointerEventType, position: Offset) -> Unit): Modifier =
    pointerInput(Unit) {
        awaitPointerEventScope {
            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Initial)
                event.changes.firstOrNull()?.let { onEvent(event.type, it.position) }
            }
        }
    }
