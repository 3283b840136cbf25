/*
 * Paints a full-width strip, as tall as the corner radius, with a left-to-right gradient only
 * outside a rectangle with rounded top corners that covers the whole strip, so colour shows just
 * in the two top corners. The draw lambda builds the brush and the clip path from the canvas size
 * at draw time, then fills the rectangle through a Difference clip.
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern.roundedcorners

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernDesignSystemColors

/**
 * This composable is useful for mocking rounded corners: it fills its bounds with a gradient
 * except for a rectangle whose top corners are rounded by [cornerRadius].
 */
@Composable
fun RoundedCornersOverlay(
    modifier: Modifier = Modifier,
    backdropColorStart: Color = ModernDesignSystemColors.Base.Red500,
    backdropColorEnd: Color = ModernDesignSystemColors.Base.Blue500,
    cornerRadius: Dp = MaterialDimensions.standard16
) {

    // The lambda is keyed on the three inputs, so it is rebuilt only when they change. Size is
    // read inside it on every draw, so a resize needs no key.
    val onDraw: DrawScope.() -> Unit = remember(cornerRadius, backdropColorStart, backdropColorEnd) {
        {
            val cornerRadiusPx = cornerRadius.toPx()
            val brush = createGradientBrush(size, backdropColorStart, backdropColorEnd)
            val path = createRoundRectangle(size, cornerRadiusPx)

            // Difference keeps only pixels outside the path. With a 320 px width and a 40 px
            // radius and height, each painted corner is a 40 by 40 square minus a quarter circle,
            // about 343 px².
            clipPath(path, clipOp = ClipOp.Difference) {
                drawRect(
                    brush = brush,
                    size = size
                )
            }
        }
    }

    // The height comes after the caller's modifier, so a height the caller already fixed takes
    // precedence in Compose's constraint order.
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(cornerRadius),
        onDraw = onDraw
    )
}

private fun createGradientBrush(size: Size, backdropColorStart: Color, backdropColorEnd: Color): Brush {
    // The gradient runs across the full width, so the left corner leans to the start colour and
    // the right corner to the end colour.
    return Brush.linearGradient(
        colors = listOf(backdropColorStart, backdropColorEnd),
        start = Offset(0f, 0f),
        end = Offset(size.width, 0f)
    )
}

private fun createRoundRectangle(size: Size, cornerRadiusPx: Float): Path {
    val path = Path()
    val rect = Rect(
        left = 0f,
        top = 0f,
        right = size.width,
        bottom = size.height,
    )
    // The bottom corners stay square, so the clip leaves nothing painted along the bottom edge.
    val roundRect = RoundRect(
        rect = rect,
        topLeft = CornerRadius(cornerRadiusPx, cornerRadiusPx),
        topRight = CornerRadius(cornerRadiusPx, cornerRadiusPx),
        bottomRight = CornerRadius(0f),
        bottomLeft = CornerRadius(0f),
    )

    path.addRoundRect(roundRect)
    return path
}

@Preview
@Composable
private fun RoundedCornersOverlayPreview() {
    ModernBeekeeperComposePreview {
        // The preview's 180 dp height is applied before the overlay's own height, so the canvas
        // stays 320 by 180 dp despite the 300 dp radius.
        RoundedCornersOverlay(
            modifier = Modifier
                .width(320.dp)
                .height(180.dp),
            cornerRadius = 300.dp
        )
    }
}
