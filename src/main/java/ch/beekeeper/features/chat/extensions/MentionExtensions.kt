package ch.beekeeper.features.chat.extensions

import android.text.SpannableStringBuilder
import ch.beekeeper.sdk.core.utils.spans.RichTextMentionSpan

fun CharSequence.replaceWithClickableMentionSpan(onMentionClick: (String) -> Unit): CharSequence {
    val spanned = SpannableStringBuilder(this)
    for (span in spanned.getSpans(0, length, RichTextMentionSpan::class.java)) {
        val start = spanned.getSpanStart(span)
        val end = spanned.getSpanEnd(span)
        val flags = spanned.getSpanFlags(span)
        spanned.removeSpan(span)
        spanned.setSpan(RichTextMentionSpan(span.userId, span.displayName) { onMentionClick(span.userId) }, start, end, flags)
    }
    return spanned
}
