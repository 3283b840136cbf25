/*
 * Paints a rounded-rectangle shadow behind a composable. It draws straight onto the canvas in the
 * draw-behind phase, so the shadow sits under the content and changes neither layout nor size.
 */
package ch.beekeeper.sdk.ui.utils.compose.modifiers

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a blurred shadow of the given colour behind the content, grown by [spread] and moved by
 * the offsets.
 */
fun Modifier.spreadShadow(
    shadow: Color,
    cornerRadius: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    spread: Dp = 0.dp,
): Modifier = drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint()
        // Compose's Paint has no mask filter, so the colour and blur are set on the
        // android.graphics.Paint it wraps, and the draw call below uses them.
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = shadow.toArgb()
        // Without a positive blur radius no mask filter is set, so the shadow has hard edges.
        if (blurRadius > 0.dp) frameworkPaint.maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
        val spreadPx = spread.toPx()
        // The rectangle is the element's own bounds, grown by the spread on every side and shifted
        // by the offsets. For example, a 100x50 px element with spread 4 and offsetY 2 gives a
        // rectangle from (-4, -2) to (104, 56).
        canvas.drawRoundRect(
            left = offsetX.toPx() - spreadPx,
            top = offsetY.toPx() - spreadPx,
            right = size.width + offsetX.toPx() + spreadPx,
            bottom = size.height + offsetY.toPx() + spreadPx,
            radiusX = cornerRadius.toPx(),
            radiusY = cornerRadius.toPx(),
            paint = paint,
        )
    }
}
