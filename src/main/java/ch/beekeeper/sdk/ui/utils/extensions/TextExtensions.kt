/*
 * Extension functions that wrap strings as Localizable values and rework spanned text;
 * replaceWithClickableUrlSpan works on a copy, while setMultipleSpans changes its receiver.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.net.Uri
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.utils.localization.HtmlLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StaticLocalizable

fun CharSequence.toLocalizable() = StaticLocalizable(this)

fun String.toHtmlLocalizable(): Localizable = HtmlLocalizable(this)

fun SpannableStringBuilder.setMultipleSpans(spanList: List<Any>, start: Int, end: Int, flags: Int) =
    apply {
        spanList.forEach { setSpan(it, start, end, flags) }
    }

/**
 * Returns a separate Editable with the same text and spans, so later edits to the copy leave the
 * original unchanged.
 */
fun Editable.clone(): Editable = Editable.Factory.getInstance().newEditable(this)

fun CharSequence.replaceWithClickableUrlSpan(onUrlClick: (Uri) -> Unit): CharSequence {
    // Yields null for a URLSpan without a URL, and such a span is then left in place.
    fun Any.getLink(): String? = if (this is URLSpan) url else null

    val spanned = SpannableStringBuilder(this)
    for (span in spanned.getSpans(0, length, URLSpan::class.java)) {
        span.getLink()?.let { url ->
            val spanStart = spanned.getSpanStart(span)
            val spanEnd = spanned.getSpanEnd(span)
            // Start, end and flags are read before removeSpan, because a removed span no longer
            // reports its position.
            val spanFlag = spanned.getSpanFlags(span)
            spanned.removeSpan(span)
            spanned.setSpan(ClickableUrlSpan(url.toUri(), onUrlClick), spanStart, spanEnd, spanFlag)
        }
    }
    return spanned
}
