/*
 * Extension helpers that wrap plain text as rich text, collect the HtmlTag set that HtmlBuilder
 * recognises in a parsed string or Spanned, and turn a Spanned back into HTML.
 */
package ch.beekeeper.sdk.core.utils.html.utils

import android.text.Spanned
import android.text.SpannedString
import ch.beekeeper.sdk.core.utils.html.tags.HtmlTag

fun String.asRichText(): Spanned =
    SpannedString(this)

fun String.getHtmlTags(): Set<HtmlTag> =
    htmlSpanned(onUrlClicked = null).getHtmlTags()

fun Spanned.getHtmlTags(): Set<HtmlTag> =
    getSpans(0, length, Any::class.java)
        .mapNotNull { span -> HtmlBuilder.getHtmlTag(span) }
        .toSet()

fun Spanned.toHtmlString(): String =
    HtmlBuilder(this).escapeHtml()
