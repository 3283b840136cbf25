package ch.beekeeper.sdk.core.utils.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

internal class PrefixSpan(
    private val firstIndent: Int,
    private val restIndent: Int,
    private val level: Int,
    private val prefix: String
) : LeadingMarginSpan.Standard(firstIndent, restIndent) {
    /**
     * This is set at the first first-line draw and updated at each draw of the span's own first
     * line, so later paragraphs inside the span, such as a nested list, reuse it.
     */
    private lateinit var drawPoint: Point

    override fun drawLeadingMargin(
        c: Canvas?, p: Paint?, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence?,
        start: Int, end: Int, firstLine: Boolean, layout: Layout?
    ) {
        super.drawLeadingMargin(c, p, x, dir, top, baseline, bottom, text, start, end, firstLine, layout)

        if (firstLine) {
            if (!::drawPoint.isInitialized || start == (text as? Spanned)?.getSpanStart(this)) {
                // For example, level 2 and firstIndent 40 give x = 80, at the baseline of that
                // draw.
                drawPoint = Point(level * firstIndent, baseline)
            }

            c?.drawText(prefix, drawPoint.x.toFloat(), drawPoint.y.toFloat(), p ?: Paint())
        }
    }
}
