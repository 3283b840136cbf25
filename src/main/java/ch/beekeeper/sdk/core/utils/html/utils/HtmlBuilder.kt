/*
 * Turns styled text into an HTML string. Links are normalised first, then the text is cut at each
 * span boundary into segments. Neighbouring segments with the same tag set are merged, and each
 * segment is escaped and wrapped in its tags. Space runs are escaped last.
 */
package ch.beekeeper.sdk.core.utils.html.utils

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import ch.beekeeper.sdk.core.utils.LinkUtils
import ch.beekeeper.sdk.core.utils.html.HtmlLink
import ch.beekeeper.sdk.core.utils.html.tags.CustomHtmlTagBuilder
import ch.beekeeper.sdk.core.utils.html.tags.HtmlTag
import ch.beekeeper.sdk.core.utils.spans.CustomUnderlineSpan
import ch.beekeeper.sdk.core.utils.spans.LinkSpan
import ch.beekeeper.sdk.core.utils.spans.RichTextMentionSpan

class HtmlBuilder(
    private val text: Spanned,
) {

    /**
     * A plain String has no spans, so the output is only the escaped text plus any links linkify
     * finds.
     */
    constructor(text: String) : this(SpannableString(text))

    fun escapeHtml(): String {
        // A SpannableString passed in is used as is, so the span changes made by addHyperlinks
        // land on the caller's object.
        val body: SpannableString = text as? SpannableString ?: SpannableString(text)

        val withHyperlinks: SpannableString = body.addHyperlinks(null)

        val resultHtml = withHyperlinks
            .buildHtml()
            .trim()

        // Runs after trim, so only the inner runs of whitespace turn into &nbsp;.
        return EscapeHtmlUtils.replaceSpaces(resultHtml)
    }

    private fun SpannableString.buildHtml(): String = buildString {
        // Each range's last is the exclusive end, so it goes straight into subSequence.
        getTags().forEach { (range,tag) ->
            var content = this@buildHtml.subSequence(range.first, range.last)
                .toString()
                .escapeHtml()

            // Tags wrap in set iteration order, so the first tag ends up innermost.
            tag.forEach { content = content.toHtmlTag(it) }

            append(content)
        }
    }

    private fun SpannableString.addHyperlinks(onClickAction: ((Context, String) -> Unit)?): SpannableString {
        val allSpans = getSpans(0, length, URLSpan::class.java)
        // Each URLSpan is swapped for a private HyperlinkSpan that keeps the same bounds, flags
        // and url.
        allSpans.forEach { javaSpan ->
            setSpan(
                HyperlinkSpan(url = javaSpan.url),
                getSpanStart(javaSpan),
                getSpanEnd(javaSpan),
                getSpanFlags(javaSpan)
            )
            removeSpan(javaSpan)
        }

        val spannable = LinkUtils.linkify(this, Linkify.WEB_URLS) { url, range ->
            val spans = getSpans(range.first, range.last, HyperlinkSpan::class.java)
            // Where a converted link already covers the found range, the callback returns null and
            // no LinkSpan is made.
            if(spans.isEmpty()) LinkSpan(url, onClickAction) else null
        }

        return spannable as? SpannableString ?: SpannableString(spannable)
    }

    private fun SpannableString.getTags(): List<ResultTag> {
        val result = mutableListOf<ResultTag>()

        var i = 0
        while (i < this.length) {
            // nextSpanTransition returns the next index where any span starts or ends, or length
            // if there is none.
            val nextTransition = this.nextSpanTransition(i, length, Any::class.java)
            val range = IntRange(i, nextTransition)

            // Spans that map to no HtmlTag still split segments but add no tags.
            val spans = getSpans(range.first, range.last, Any::class.java)
                .mapNotNull { getHtmlTag(it) }
                .toSet()

            if (!mergeWithPreviousSpanIfNeeded(result, range, spans)) {
                result.add(ResultTag(range, spans))
            }

            // Segments always follow on from one another, which the merge step relies on.
            i = nextTransition
        }

        return result
    }

    /**
     * Merges segments split only by unmapped spans. Example: "ab" is bold, with a colour span on
     * index 1. That gives [0,1] and [1,2], both {Bold}, which merge into [0,2], so the output is
     * <b>ab</b> instead of two b elements.
     */
    private fun SpannableString.mergeWithPreviousSpanIfNeeded(
        result: MutableList<ResultTag>,
        range: IntRange,
        spans: Set<HtmlTag>
    ): Boolean {
        if (result.isEmpty()) return false
        val previous = result.last().range

        // Always true when called from getTags, because each range starts where the previous one
        // ended.
        if (previous.last == range.first) {
            val lastSpans = result.last().tags
            // Builds the same set as the spans argument.
            val currentSpans = getSpans(range.first, range.last, Any::class.java)
                .mapNotNull { getHtmlTag(it) }
                .toSet()

            if (lastSpans == currentSpans) {
                result.removeLastOrNull()
                result.add(ResultTag(IntRange(previous.first, range.last), spans))
                return true
            }
        }
        return false
    }

    /**
     * There is no else branch, so a new HtmlTag subtype needs a branch here before this compiles.
     */
    private fun String.toHtmlTag(tag: HtmlTag): String = when (tag) {
        HtmlTag.Bold -> "<b>$this</b>"
        is HtmlTag.Hyperlink -> HtmlLink.makeHyperlink(tag.url, this)
        HtmlTag.Italic -> "<i>$this</i>"
        HtmlTag.Strikethrough -> "<del>$this</del>"
        HtmlTag.Underline -> "<u>$this</u>"
        is HtmlTag.Mention -> CustomHtmlTagBuilder.buildMentionTag(tag.userId, this)
    }

    companion object {
        /**
         * Maps a span to the tag it stands for, or null if it has none. StyleSpan maps only for
         * exactly BOLD or ITALIC; any other style, including BOLD_ITALIC, gives null.
         */
        fun getHtmlTag(span: Any?): HtmlTag? = when (span) {
            is StyleSpan -> when (span.style) {
                Typeface.BOLD -> HtmlTag.Bold
                Typeface.ITALIC -> HtmlTag.Italic
                else -> null
            }

            is StrikethroughSpan -> HtmlTag.Strikethrough
            is CustomUnderlineSpan -> HtmlTag.Underline
            is LinkSpan -> HtmlTag.Hyperlink(span.url)
            is URLSpan -> HtmlTag.Hyperlink(span.url)
            is HyperlinkSpan -> HtmlTag.Hyperlink(span.url)
            is RichTextMentionSpan -> HtmlTag.Mention(span.userId, span.displayName)

            else -> null
        }
    }

    /**
     * range.last is an exclusive end index, not the last included character.
     */
    private data class ResultTag(
        val range: IntRange,
        val tags: Set<HtmlTag>
    )

    /**
     * Only carries a url, and draws nothing. It keeps the links that were already in the text
     * apart from the LinkSpans that linkify adds.
     */
    private class HyperlinkSpan(val url: String) : CharacterStyle() {
        override fun updateDrawState(tp: TextPaint?) = Unit
    }

}
