/*
 * Works on a copy of the given text and returns a cursor at the start of the last removed mention,
 * or at the end of the text when none is removed.
 */
package ch.beekeeper.features.chat.usecases.mentions

import android.text.SpannableStringBuilder
import android.text.Spanned

import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.spans.RichTextMentionSpan

import javax.inject.Inject

/**
 * Finds mention spans whose covered text no longer matches the mentioned display name and removes them
 * together with their text.
 */
class RemoveModifiedMentionUseCase @Inject constructor() : ParamsUseCase<RemoveModifiedMentionUseCase.Params, RemoveModifiedMentionUseCase.OutputParams>() {

    override fun buildUseCase(params: Params): OutputParams {
        val text = params.richText
        val spannable = SpannableStringBuilder(text)
        var cursorIndex = spannable.length

        spannable.getSpans(
            0,
            spannable.length,
            RichTextMentionSpan::class.java
        ).forEach { span ->
            val start = spannable.getSpanStart(span)
            // Positions are read per span after earlier deletions, so they match the already
            // shortened text.
            val end = spannable.getSpanEnd(span)

            // Any edit inside a mention, even one changed letter, removes the whole mention.
            val removeThisSpan = spannable.subSequence(start, end).toString() != span.displayName

            if (removeThisSpan) {
                spannable.delete(start, end)
                // This is overwritten on each removal, so the last mention visited sets the
                // cursor.
                cursorIndex = start
            }
        }

        return OutputParams(spannable, cursorIndex)
    }

    data class Params(val richText: Spanned)

    data class OutputParams(val modifiedText: Spanned, val cursorPosition: Int)
}
