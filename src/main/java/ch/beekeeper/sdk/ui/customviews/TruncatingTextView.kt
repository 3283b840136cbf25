/*
 * A text view that limits its text to maxLines lines and ends the last line with an ellipsis and a
 * colored "more" label. setText stores the untruncated text and marks the view stale. The next
 * draw rebuilds the truncated text from that stored copy. A size change larger than 50 pixels, or
 * a new maxLines value, also marks the view stale. While the truncated text is being set, the
 * truncatedTextChange flag stops setText from overwriting the stored original, and linkify is
 * turned off.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.widget.TextView
import ch.beekeeper.sdk.core.utils.spans.PrefixSpan
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setMultipleSpans
import javax.inject.Inject
import kotlin.math.abs

class TruncatingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinkifyTextView(context, attrs) {

    @Inject lateinit var colors: BeekeeperColors

    private var originalText: CharSequence? = null
    private var isStale: Boolean = false
    private var maxLines: Int = 0
    private var truncatedTextChange: Boolean = false
    /**
     * This is measured once at construction with the paint current at that time. It covers the
     * ellipsis, a space, the label and two trailing spaces.
     */
    private val moreLabelWidth: Float
    private var moreLabel: String = context.getString(R.string.label_more)
    private val moreLabelColor: Int

    init {
        // Injection must run before the init block reads colors.link, or the lateinit property
        // would throw.
        context.provideUIComponent().inject(this)

        attrs?.run {
            context.theme.obtainStyledAttributes(this, R.styleable.TruncatingTextView, 0, 0).run {
                try {
                    moreLabel = getString(R.styleable.TruncatingTextView_moreLabel) ?: context.getString(R.string.label_more)
                } finally {
                    recycle()
                }
            }
        }
        // The measurement uses moreLabel after the attribute override, so a custom label changes
        // the reserved width.
        moreLabelWidth = paint.measureText("$ELLIPSIS $moreLabel  ")
        moreLabelColor = colors.link
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        super.setText(text, type)
        // The guard keeps originalText holding the full text when resetText sets the truncated
        // text.
        if (!truncatedTextChange) {
            originalText = getText()
            isStale = true
        }
    }

    override fun draw(canvas: Canvas) {
        if (isStale) {
            resetText()
            isStale = false
        }

        super.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Both the size check and the framework callback run for every size change. Only the
        // staleness flag depends on the threshold.
        if (isRelevantForTextRecalculation(w, h, oldw, oldh)) {
            isStale = true
        }
        super.onSizeChanged(w, h, oldw, oldh)
    }

    private fun resetText() {
        val workingStaticLayout = createLayout(originalText)
        // When maxLines is 0 or the text fits, nothing is changed here.
        if (maxLines > 0 && workingStaticLayout.lineCount > maxLines) {
            val lastVisibleCharIndex: Int
            val lastLineWidth = workingStaticLayout.getLineWidth(maxLines - 1)
            val spaceLeft = workingStaticLayout.width - lastLineWidth
            // For example, with a width of 300, a last-line width of 250 and a label width of 80,
            // 50 pixels remain. Since 50 is less than 80, the text is cut at the character offset
            // near x = 220 on the last visible line. With a last-line width of 150, the text is
            // cut one character before that line's end.
            lastVisibleCharIndex = if (spaceLeft < moreLabelWidth) {
                workingStaticLayout.getOffsetForHorizontal(maxLines - 1, workingStaticLayout.width - moreLabelWidth)
            } else {
                workingStaticLayout.getLineEnd(maxLines - 1) - 1
            }
            val trimmedText = SpannableStringBuilder(originalText)
                .replace(lastVisibleCharIndex, originalText!!.length, "")
                .append(ELLIPSIS)
                .append(" ")
            val index = trimmedText.length
            // PrefixSpans are removed from the end of the trimmed text onward, so none of them
            // extend over the appended label.
            trimmedText.getSpans(index, originalText!!.length, PrefixSpan::class.java).forEach(trimmedText::removeSpan)

            val iIndex = trimmedText.length
            trimmedText.append(moreLabel)
            trimmedText.setMultipleSpans(
                listOf(ForegroundColorSpan(moreLabelColor), TypefaceSpan("sans-serif-medium")),
                iIndex,
                iIndex + moreLabel.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            trimmedText.append('\n') // Add EOL so link (full link match) recognized

            // The finally block restores both flags even if setText throws. This ensures later
            // setText calls store the original text again.
            try {
                linkifyEnabled = false
                truncatedTextChange = true
                text = trimmedText
            } finally {
                truncatedTextChange = false
                linkifyEnabled = true
            }
        }
    }

    /**
     * For example, a width change from 400 to 420 differs by only 20 pixels and does not mark the
     * text stale.
     */
    private fun isRelevantForTextRecalculation(w: Int, h: Int, oldw: Int, oldh: Int): Boolean =
        abs(oldw - w) > 50 || abs(oldh - h) > 50

    override fun setMaxLines(maxlines: Int) {
        super.setMaxLines(maxlines)
        if (this.maxLines != maxlines) {
            isStale = true
        }
        this.maxLines = maxlines
    }

    override fun getMaxLines(): Int {
        return maxLines
    }

    /**
     * The layout uses the content width, which is the view width minus the horizontal padding,
     * with no extra line spacing and no font padding.
     */
    private fun createLayout(workingText: CharSequence?): Layout =
        StaticLayout(
            workingText, paint, (width - paddingLeft - paddingRight),
            Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false
        )

    companion object {
        const val ELLIPSIS = "\u2026"
    }
}
