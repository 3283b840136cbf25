/*
 * Finds @name mentions in text, looks them up case-insensitively among stream mention records, and
 * either styles them with spans or replaces them with display names. It also helps editing by
 * inserting the @ trigger and extracting the partial query at the cursor. findMentionMatches
 * collects matches in text order, and processMentions then applies them backwards so that edits
 * never shift offsets still to be used.
 */
package ch.beekeeper.sdk.ui.utils

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned

import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel
import ch.beekeeper.sdk.core.utils.spans.LinkSpan
import ch.beekeeper.sdk.core.utils.spans.MentionReplacementSpan

import java.util.LinkedList
import java.util.regex.Pattern

object MentionUtils {
    private var PATTERN: Pattern = Pattern.compile(REGEX)
    private const val REGEX: String = "(?<=\\B)@([_a-zA-Z0-9]+)"
    private const val MENTION_QUERY_WHITESPACE_LIMIT: Int = 1
    const val MENTION_TRIGGER_CHARACTER = '@'

    fun applyStreamMentions(
        text: String,
        mentionDetails: List<StreamMentionRealmModel>,
        color: Int,
        clickable: Boolean = true
    ): CharSequence = processMentions(text, mentionDetails) { match, builder ->
        builder.setSpan(
            MentionReplacementSpan(color, match.originalText, match.displayName),
            match.startIndex,
            match.endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (clickable) {
            builder.setSpan(
                LinkSpan(match.url, LinkHandler.handleUrlAction),
                match.startIndex,
                match.endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Returns a copy in which each MentionReplacementSpan is kept apart from adjacent word
     * characters by spaces. Positions are re-read for each span because earlier insertions move
     * them.
     */
    fun ensureMentionSpacing(text: Spannable): Spannable {
        val result = SpannableStringBuilder(text)
        val regex = Regex(REGEX)

        result.getSpans(0, result.length, MentionReplacementSpan::class.java).forEach { span ->
            var start = result.getSpanStart(span)
            var end = result.getSpanEnd(span)

            // The preceding character plus the span text contains a match only if that character
            // lets a mention begin. For example "a@bob" fails this check and becomes "a @bob".
            if (
                start > 0 &&
                !regex.containsMatchIn(result.subSequence(start - 1, end))
            ) {
                // Insert space before mention if there is none
                result.insert(start, " ")
                // The space lands before the span, so both offsets move by one to keep pointing at
                // it.
                start += 1
                end += 1
            }

            // If the span text plus the next character still matches the whole pattern, that
            // character would extend the name, as in "@bobx".
            if (
                end < result.length &&
                regex.matches(result.subSequence(start, end + 1))
            ) {
                // Insert space after mention if there is none
                result.insert(end, " ")
            }
        }

        return result
    }

    fun replaceStreamMentionsWithDisplayNames(
        text: String,
        mentions: List<StreamMentionRealmModel>
    ): String = processMentions(text, mentions) { match, builder ->
        builder.replace(match.startIndex, match.endIndex, match.displayName)
    }.toString()

    private fun processMentions(
        text: String,
        mentions: List<StreamMentionRealmModel>,
        processor: (MentionMatch, SpannableStringBuilder) -> Any
    ): Spanned {
        val allMentionMatches = findMentionMatches(text, mentions)

        val builder = SpannableStringBuilder(text)

        // Applying matches last to first lets a replacement of a different length, as in
        // replaceStreamMentionsWithDisplayNames, leave earlier indices valid.
        allMentionMatches.descendingIterator().forEach { match ->
            processor(match, builder)
        }

        return builder
    }

    private fun findMentionMatches(
        text: String,
        mentions: List<StreamMentionRealmModel>
    ): LinkedList<MentionMatch> {
        val matcher = PATTERN.matcher(text)
        val mentionDetailsMap = getMentionsAsMap(mentions)
        val allMentionMatches = LinkedList<MentionMatch>()

        while (matcher.find()) {
            val originalText = matcher.group(0)
            val mention = matcher.group(1).lowercase()
            // Names are compared lowercased, so "@Bob" uses the record keyed "bob". Mentions with
            // no record stay plain text.
            val mentionDetails = mentionDetailsMap[mention] ?: continue

            allMentionMatches.add(
                MentionMatch(
                    startIndex = matcher.start(),
                    endIndex = matcher.end(),
                    displayName = mentionDetails.detail,
                    originalText = originalText,
                    url = mentionDetails.url
                )
            )
        }

        return allMentionMatches
    }

    private fun getMentionsAsMap(mentions: List<StreamMentionRealmModel>) =
        mentions.associateBy { it.key.lowercase() }

    private class MentionMatch(
        val startIndex: Int,
        val endIndex: Int,
        val displayName: String,
        val originalText: String,
        val url: String
    )

    /**
     * Replaces start..end with the trigger, adding a leading space when the previous character
     * would block a mention and a trailing space before non-whitespace. It returns the cursor
     * offset past start, so after "hi" it inserts " @" and returns 2.
     */
    fun insertMentionTriggerCharacter(text: Editable, start: Int, end: Int): Int {
        val mentionStringBuilder = StringBuilder()
        mentionStringBuilder.append(MENTION_TRIGGER_CHARACTER)

        var cursorPositionOffset = 1
        // Checks whether a mention could start right after the preceding character
        if (start > 0 && !PATTERN.matcher("${text[start - 1]}${MENTION_TRIGGER_CHARACTER}dummy").find(1)) {
            mentionStringBuilder.insert(0, ' ')
            cursorPositionOffset = 2
        }

        if (end < text.length && !text[end].isWhitespace()) mentionStringBuilder.append(' ')
        text.replace(start, end, mentionStringBuilder.toString())

        return cursorPositionOffset
    }

    fun getMentionQuery(text: CharSequence, cursorPosition: Int): String? {
        val mentionQueryStart = getMentionQueryStart(text, cursorPosition) ?: return null
        val mentionQueryEnd = getMentionQueryEnd(text, cursorPosition)

        // A bare @ of length one yields no query, and neither does text already covered by a
        // MentionReplacementSpan.
        if (mentionQueryEnd - mentionQueryStart <= 1) return null
        if (text is Spanned) {
            text.getSpans(mentionQueryStart, mentionQueryEnd, MentionReplacementSpan::class.java).also {
                if (it.isNotEmpty()) return null
            }
        }

        return text.subSequence(mentionQueryStart, getMentionQueryEnd(text, cursorPosition)).toString()
    }

    fun getMentionQueryStart(text: CharSequence, cursorPosition: Int): Int? {
        var stringViewPosition = cursorPosition - 1
        var whiteSpaceCount = 0

        while (stringViewPosition >= 0) {
            val char = text[stringViewPosition]

            when {
                char == MENTION_TRIGGER_CHARACTER -> {
                    return stringViewPosition
                }

                char.isWhitespace() -> {
                    if (whiteSpaceCount >= MENTION_QUERY_WHITESPACE_LIMIT) return null

                    whiteSpaceCount += 1
                }

                !isMentionQueryCharacter(char) -> {
                    return null
                }
            }

            stringViewPosition--
        }

        return null
    }

    /**
     * Unlike the start scan, this stops at the first whitespace.
     */
    fun getMentionQueryEnd(text: CharSequence, cursorPosition: Int): Int {
        var i = cursorPosition
        while (i < text.length && isMentionQueryCharacter(text[i])) {
            i++
        }

        return i
    }

    private fun isMentionQueryCharacter(character: Char) =
        character.isLetterOrDigit() || character == '_' || character == '-'
}
