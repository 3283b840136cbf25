/*
 * Replaces the mention query being typed with an @-prefixed display name and a trailing space, and
 * reports where the cursor should go. Formatting tags active at the query end carry over: the
 * mention text gets the compatible ones plus a mention span, and the space gets every extendable
 * one.
 */
package ch.beekeeper.features.chat.usecases.mentions

import android.text.SpannableStringBuilder
import android.text.Spanned

import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.html.tags.HtmlTag
import ch.beekeeper.sdk.core.utils.html.tags.SupportedHtmlTags
import ch.beekeeper.sdk.core.utils.html.utils.findTagsInUse
import ch.beekeeper.sdk.core.utils.html.utils.toSpan
import ch.beekeeper.sdk.core.utils.spans.RichTextMentionSpan
import ch.beekeeper.sdk.ui.utils.LinkHandler

import javax.inject.Inject

import kotlin.math.max
import kotlin.ranges.IntRange

import org.jetbrains.anko.append

class OnMentionSuggestionSelectedUseCase @Inject constructor(private val supportedTags: SupportedHtmlTags) :
    ParamsUseCase<OnMentionSuggestionSelectedUseCase.Params, OnMentionSuggestionSelectedUseCase.OutputParams>() {

    companion object {
        const val ENDING_SPACE = " "
    }

    override fun buildUseCase(params: Params): OutputParams {
        val userId = params.userId
        val displayName = params.displayName
        val typingMention = params.typingMention
        val text = params.text
        val startOfMentionQuery = typingMention.queryRange.first
        val endOfMentionQuery = typingMention.queryRange.last
        val mentionString = "@$displayName"
        // The cursor lands after the space: a query starting at 5 with display name Ann gives
        // "@Ann" of length 4, so 5 + 4 + 1 = 10.
        val newCursorIndex =
            startOfMentionQuery + mentionString.length + ENDING_SPACE.length // add 1 for space at the end that will be added
        // Tags are read only at the query end, so the styling active where the user was typing
        // decides the formatting.
        val tagsUsedInQueryRegion = findTagsUsedInQuery(text, endOfMentionQuery)
        val spansToUseForMention = tagsUsedInQueryRegion
            .filterIsInstance<HtmlTag.ExtandableTag>()
            .filter { it.isCompatibleWith(HtmlTag.Mention()) }
            .map { it.toSpan(LinkHandler.handleUrlAction) }
            .toMutableList()
        // The mention span is added after the style spans and holds the user id with the exact
        // inserted text.
        spansToUseForMention.add(RichTextMentionSpan(userId, mentionString))
        // The space keeps all extendable tags, including those filtered out of the mention, so
        // typing after it continues in the same style.
        val spansToUseAfter = tagsUsedInQueryRegion
            .filterIsInstance<HtmlTag.ExtandableTag>()
            .map { it.toSpan(LinkHandler.handleUrlAction) }

        val resultText = SpannableStringBuilder().apply {
            append(text.subSequence(0, startOfMentionQuery))
            append(mentionString, *spansToUseForMention.toTypedArray())
            append(ENDING_SPACE, *spansToUseAfter.toTypedArray())
            // Text from the query end onward is kept as it was.
            append(text.subSequence(endOfMentionQuery, text.length))
        }
        return OutputParams(resultText, newCursorIndex)
    }

    private fun findTagsUsedInQuery(currentText: Spanned, replacementEnd: Int): Set<HtmlTag> {
        // Uses a one-character window ending at the query end; max keeps the start at 0 when the
        // query ends at index 0.
        val mentionRegionSearchRange = IntRange(max((replacementEnd - 1), 0), replacementEnd)
        return currentText.findTagsInUse(supportedTags.tags, mentionRegionSearchRange)
    }

    data class Params(
        val userId: String,
        val displayName: String,
        val typingMention: TypingMentionDetector.TypingMention,
        val text: Spanned,
    )

    data class OutputParams(val resultText: Spanned, val cursorPosition: Int)
}
