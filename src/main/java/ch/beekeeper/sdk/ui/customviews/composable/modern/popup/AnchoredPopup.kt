package ch.beekeeper.sdk.ui.customviews.composable.modern.popup

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import ch.beekeeper.sdk.ui.utils.compose.modifiers.rememberVisibilityState
import ch.beekeeper.sdk.ui.utils.compose.modifiers.scaleAndFadeOnVisibilityChange

/**
 * A popup that anchors itself to the content and has its visibility animated.
 *
 * The popup is positioned by an [AnchoredPopupPositionProvider], which reports whether the popup
 * ended up above the content; the scale and fade transition pivots on that side.
 *
 * This popup is animated and stays in the composition while its exit transition runs.
 *
 * The popup will _not_ dismiss on its own: external action is required to set its visibility to
 * false.
 *
 * @param popupState the state holding popup's visibility
 * @param onDismissRequest the callback invoked when this popup should be dismissed
 * @param windowMarginsProvider provide the margins of the window
 * @param modifier modifiers for the popup's content
 * @param offset offset of the popup relative to the anchor
 * @param properties [PopupProperties] to further configure this popup
 * @param transitionPivotFractionX (advanced) X transition pivot of the popup. 0: pivot is on the
 * start, 1: pivot is on the end.
 * @param onPopupPositionFound invoked whenever the popup position was just computed.
 * @param content content of the popup
 */
@Composable
public fun AnchoredPopup(
    popupState: AnchoredPopupState,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    transitionPivotFractionX: Float = 0.5f,
    offset: DpOffset = DpOffset.Zero,
    windowMarginsProvider: () -> IntRect = { IntRect.Zero },
    properties: PopupProperties = PopupProperties(focusable = true),
    onPopupPositionFound: (IntOffset) -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    // Transition on whether the popup should be displayed.
    val visibilityState = rememberVisibilityState(false)
    // Assigned on every recomposition so the transition follows the external state; the popup
    // never hides itself.
    visibilityState.targetState = popupState.isVisible

    // Side actually used by the position provider; reset whenever the state's preference changes.
    val showOnTopState = remember(popupState.showOnTop) { mutableStateOf(popupState.showOnTop) }

    // Render while visible or while the exit transition is still running.
    if (visibilityState.currentState || visibilityState.targetState) {
        // Density is read here because the provider converts the Dp offset to pixels outside
        // composition.
        val density = LocalDensity.current
        // Remembered so the provider gets a stable callback across recompositions; it is rebuilt
        // when the caller's callback or the side state is recreated.
        val onPositionDetailsFound = remember(onPopupPositionFound, showOnTopState) {
            { (position, _, showOnTop): AnchoredPopupPositionProvider.PopupPositionDetails ->
                onPopupPositionFound(position)
                // Writes back the side the provider actually chose, which can differ from the
                // preference, so the transition pivot follows the real placement.
                showOnTopState.value = showOnTop
            }
        }
        // The provider is constructed with the preferred side from the state, not the resolved
        // one, so each placement starts from the caller's preference.
        Popup(
            popupPositionProvider = AnchoredPopupPositionProvider(
                contentOffset = offset,
                density = density,
                windowMarginsProvider = windowMarginsProvider,
                preferredAlignment = popupState.horizontalAlignment,
                showOnTop = popupState.showOnTop,
                onPopupPositionFound = onPositionDetailsFound,
            ),
            onDismissRequest = onDismissRequest,
            properties = properties,
        ) {
            Box(
                modifier = modifier
                    .scaleAndFadeOnVisibilityChange(
                        visibilityState = visibilityState,
                        transformOrigin = TransformOrigin(
                            pivotFractionX = transitionPivotFractionX,
                            pivotFractionY = if (showOnTopState.value) 1f else 0f,
                        ),
                    ),
            ) {
                // Content stays composed during the exit transition, after the state already
                // reports the popup as hidden.
                content()
            }
        }
    }
}
