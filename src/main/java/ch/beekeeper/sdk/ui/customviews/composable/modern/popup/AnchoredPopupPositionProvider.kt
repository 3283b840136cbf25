package ch.beekeeper.sdk.ui.customviews.composable.modern.popup

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

data class AnchoredPopupPositionProvider(
    val contentOffset: DpOffset,
    val density: Density,
    val windowMarginsProvider: () -> IntRect = { IntRect.Zero },
    val preferredAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    val showOnTop: Boolean = true,
    val onPopupPositionFound: (PopupPositionDetails) -> Unit,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val windowMargins = windowMarginsProvider.invoke()
        // Margins are subtracted from the window edges, so with a 1080 px width and a right margin
        // of 40 the usable right edge is 1040.
        val safeWindowArea = IntRect(
            left = windowMargins.left,
            top = windowMargins.top,
            right = windowSize.width - windowMargins.right,
            bottom = windowSize.height - windowMargins.bottom
        )

        val (horizontalAlignment, x) = getHorizontalAlignmentAndPosition(anchorBounds, safeWindowArea, popupContentSize)
        val (isOnTop, y) = getVerticalAlignmentAndPosition(anchorBounds, safeWindowArea, popupContentSize)
        val position = IntOffset(x, y)
        // Reports the resolved placement on every layout pass, before the offset is returned.
        onPopupPositionFound(PopupPositionDetails(position, horizontalAlignment, isOnTop))
        return position
    }

    private fun getHorizontalAlignmentAndPosition(
        anchorBounds: IntRect,
        safeWindowArea: IntRect,
        popupContentSize: IntSize
    ): Pair<Alignment.Horizontal, Int> {
        val contentOffsetXPx = with(density) { contentOffset.x.roundToPx() }
        val centeredContentWidthPx = (popupContentSize.width / 2)
        val anchorHalfWidthPx = (anchorBounds.right - anchorBounds.left) / 2
        val startX = anchorBounds.left + contentOffsetXPx
        // Centres the popup on the anchor: an anchor from 100 to 300 and a popup 120 wide gives
        // 100 + 100 - 60 = 140.
        val centerX = anchorBounds.left + anchorHalfWidthPx - centeredContentWidthPx
        val endX = anchorBounds.right - contentOffsetXPx - popupContentSize.width

        val isStartPositionApplicable = (startX + popupContentSize.width <= safeWindowArea.right)
        val isEndPositionApplicable = (endX >= safeWindowArea.left)
        // centerX is the popup's left edge, so the full popup width must fit within the safe area.
        val isCenterPositionApplicable =
            (centerX + popupContentSize.width <= safeWindowArea.right) && (centerX >= safeWindowArea.left)

        val xPosition = when (preferredAlignment) {
            Alignment.Start if isStartPositionApplicable -> startX
            Alignment.End if isEndPositionApplicable -> endX
            Alignment.CenterHorizontally if isCenterPositionApplicable -> centerX
            else -> if (!isStartPositionApplicable) {
                if (!isEndPositionApplicable) {
                    if (isCenterPositionApplicable) {
                        // eliminate Start and End in this case, use Center
                        centerX
                    } else startX // if none is applicable, use Start as default
                } else endX // eliminate Start
            } else startX // Start is applicable
        }

        // The alignment is recovered by comparing values, so when centerX equals endX or startX
        // the first match wins: Center, then End, else Start.
        val lastHorizontalPositionAlignment = when (xPosition) {
            centerX -> Alignment.CenterHorizontally
            endX -> Alignment.End
            else -> Alignment.Start
        }

        return lastHorizontalPositionAlignment to xPosition
    }

    private fun getVerticalAlignmentAndPosition(
        anchorBounds: IntRect,
        safeWindowArea: IntRect,
        popupContentSize: IntSize
    ): Pair<Boolean, Int> {
        val contentOffsetPx = with(density) { contentOffset.y.roundToPx() }
        val bottomY = anchorBounds.bottom + contentOffsetPx
        val topY = anchorBounds.top - contentOffsetPx - popupContentSize.height
        // Pins the popup's bottom edge to the bottom of the safe area, minus the offset, when it
        // fits on neither side of the anchor.
        val overlapTopY = safeWindowArea.bottom - contentOffsetPx - popupContentSize.height

        val isContentBelowVisible = (bottomY + popupContentSize.height <= safeWindowArea.bottom)
        val isContentAboveVisible = (topY >= safeWindowArea.top)

        val y = when {
            // Use the preferred side if there is enough space for it
            showOnTop && isContentAboveVisible -> topY
            !showOnTop && isContentBelowVisible -> bottomY
            !isContentAboveVisible -> if (isContentBelowVisible) {
                // if not enough space on top, but enough at the bottom
                bottomY
            } else { // if not enough space on top and bottom, align to the bottom of the safe area
                overlapTopY
            }
            else -> topY // not enough space at the bottom, but enough on top
        }
        // isOnTop is true only when the top position was chosen, unless another candidate happens
        // to produce the same y value.
        return (y == topY) to y
    }

    data class PopupPositionDetails(
        val position: IntOffset,
        val horizontalAlignment: Alignment.Horizontal,
        val isOnTop: Boolean // popup position can vary depending on available empty space
    )
}
