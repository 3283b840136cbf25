/*
 * On screen, the spanned characters are replaced by a bold display name in a given colour. The
 * original text and an optional URL are kept for callers.
 */
package ch.beekeeper.sdk.core.utils.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

internal open class MentionReplacementSpan(
    private val color: Int,
    val originalText: String,
    val displayName: String,
    val url: String? = null
) : ReplacementSpan() {
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        paint.color = color
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        // Only displayName is drawn, starting at x on baseline y; the characters from start to end
        // are never drawn.
        canvas.drawText(
            displayName,
            0,
            displayName.length,
            x,
            y.toFloat(),
            paint
        );
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // The same bold typeface as draw is used, so the measured width matches the drawn name.
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        val width = paint.measureText(
            displayName,
            0,
            displayName.length
        )
        return width.roundToInt()
    }
}
