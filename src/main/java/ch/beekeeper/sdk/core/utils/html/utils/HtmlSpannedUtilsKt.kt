/*
 * Parses HTML strings into Android Spanned text and maps between spans and HtmlTag values.
 * htmlSpanned prepares custom tags and builds the spanned text through HtmlParser. It then copies
 * that text into a SpannableStringBuilder and swaps the platform underline and URL spans for the
 * SDK's own span types. stripHtml reuses that path and keeps only the plain characters.
 * findTagsInUse and getSupportedSpansMap go the other way: toSpan builds a template span per tag,
 * and getSpansOfType finds spans of that same kind in a range.
 */
package ch.beekeeper.sdk.core.utils.html.utils

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import ch.beekeeper.sdk.core.utils.StreamMentionHandler
import ch.beekeeper.sdk.core.utils.html.HtmlParser
import ch.beekeeper.sdk.core.utils.html.tags.CustomTagHandler
import ch.beekeeper.sdk.core.utils.html.tags.HtmlTag
import ch.beekeeper.sdk.core.utils.spans.CustomUnderlineSpan
import ch.beekeeper.sdk.core.utils.spans.LinkSpan
import ch.beekeeper.sdk.core.utils.spans.RichTextMentionSpan
import ch.beekeeper.sdk.core.utils.spans.StreamMentionSpan

fun String.stripHtml(): String = htmlSpanned(onUrlClicked = null).toString()

fun String.htmlSpanned(
    textMeasuringPaint: Paint = Paint(),
    onUrlClicked: ((Context, String) -> Unit)?
): Spanned {
    val formattedText = CustomTagHandler.prepareTags(this.replace(' ', ' '))
    // The handler gets the same prepared text that is parsed, and is asked later, for each URL
    // span, whether that link counts as a stream mention.
    val streamMentionHandler = StreamMentionHandler(formattedText)
    val spanned = HtmlParser.buildSpannedText(
        html = formattedText,
        textMeasuringPaint = textMeasuringPaint
    )

    // The builder copies the parsed text together with its spans, so the span objects read from
    // spanned are the ones attached to the builder and can be located and removed there.
    val spannableStringBuilder = SpannableStringBuilder(spanned)
    spannableStringBuilder.replaceUnderlineSpans(spanned)
    spannableStringBuilder.replaceURLSpans(spanned, streamMentionHandler, onUrlClicked)

    return spannableStringBuilder
}

private fun SpannableStringBuilder.replaceUnderlineSpans(spanned: Spanned) {
    val underlineSpans = spanned.getSpans(0, spanned.length, UnderlineSpan::class.java)
    underlineSpans.forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        val flags = getSpanFlags(span)
        removeSpan(span)
        // The new span takes the old span's start, end and flags, so only the span type changes.
        setSpan(CustomUnderlineSpan(), start, end, flags)
    }
}

private fun SpannableStringBuilder.replaceURLSpans(
    spanned: Spanned,
    streamMentionHandler: StreamMentionHandler,
    onClickAction: ((Context, String) -> Unit)?
) {
    val urlSpans = spanned.getSpans(0, spanned.length, URLSpan::class.java)
    urlSpans.forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        val flags = getSpanFlags(span)

        // URLs the handler accepts become StreamMentionSpan and all others LinkSpan; both get the
        // same click callback, which may be null, as it is for stripHtml.
        when {
            streamMentionHandler.handleLink(span.url) -> setSpan(
                StreamMentionSpan(span.url, onClickAction),
                start,
                end,
                flags
            )

            else -> setSpan(LinkSpan(span.url, onClickAction), start, end, flags)
        }
        // The original URLSpan is removed only after its replacement sits on the same range.
        removeSpan(span)
    }
}

/**
 * Returns the distinct tags whose spans appear in range. Links and mentions are rebuilt from each
 * span's own data, so two links with different URLs give two Hyperlink tags, while every other
 * kind maps to the supported tag itself.
 */
fun Spanned.findTagsInUse(
    supportedTags: Set<HtmlTag>,
    range: IntRange = 0..length
): Set<HtmlTag> =
    supportedTags.map { tag ->
        getSpansOfType(
            span = tag.toSpan(null),
            range = range
        ).map { span ->
            when (span) {
                is LinkSpan -> {
                    HtmlTag.Hyperlink(url = span.url)
                }

                is RichTextMentionSpan -> {
                    HtmlTag.Mention(
                        userId = span.userId,
                        displayName = span.displayName
                    )
                }

                else -> tag
            }
        }
    }.flatten().toSet()

/**
 * Maps every supported tag to the spans of its kind in range; a tag with no matching span maps to
 * an empty list.
 */
fun Spanned.getSupportedSpansMap(
    supportedTags: Set<HtmlTag>,
    range: IntRange = 0..length
): Map<HtmlTag, List<Any>> = supportedTags.associateWith { tag ->
    getSpansOfType(
        tag.toSpan(null),
        range
    )
}

/**
 * The template's class picks the candidates, and areSpansOfSameType narrows them. For example, for
 * Bold the template StyleSpan(Typeface.BOLD) fetches every StyleSpan and keeps only those whose
 * style is BOLD, dropping italic ones.
 */
private fun Spanned.getSpansOfType(span: Any, range: IntRange = 0..length): List<Any> =
    getSpans(range.first, range.last, span.javaClass).filter { spanToCompare ->
        span.areSpansOfSameType(spanToCompare!!)
    }

private fun Any.areSpansOfSameType(spanToCompare: Any) =
    if (this is StyleSpan && spanToCompare is StyleSpan) {
        style == spanToCompare.style
    } else {
        javaClass == spanToCompare.javaClass
    }

/**
 * The callers in this file pass a null click action, because they need the span only as a template
 * for type matching.
 */
fun HtmlTag.toSpan(
    onLinkClickAction: ((Context, String) -> Unit)?
): Any {
    return when (this) {
        is HtmlTag.Bold -> StyleSpan(Typeface.BOLD)
        is HtmlTag.Italic -> StyleSpan(Typeface.ITALIC)
        is HtmlTag.Strikethrough -> StrikethroughSpan()
        is HtmlTag.Underline -> CustomUnderlineSpan()
        is HtmlTag.Hyperlink -> LinkSpan(url, onLinkClickAction)
        is HtmlTag.Mention -> RichTextMentionSpan(userId = userId, displayName = displayName)
    }
}
