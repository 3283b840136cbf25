/*
 * Finds links in text with Android's Linkify, then either returns their URLs or attaches
 * caller-made spans over them. Both public paths go through parse, which calls addLinkSpans to let
 * Linkify mark the text, reads each URLSpan's position, and then removes the span again. It then
 * trims trailing punctuation in getLinkInfo and drops too-short phone numbers in isURLValid.
 * Trimming only moves a link's end backwards, so positions stay valid for the text that was passed
 * in.
 */
package ch.beekeeper.sdk.core.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify

object LinkUtils {
    private const val TEL_PREFIX = "tel:"

    /**
     * Characters are stripped one at a time from the end of a found URL until a character outside
     * this set appears.
     */
    @Suppress("SpellCheckingInspection")
    private val TRAILING_CHARACTERS_BLACKLIST = arrayOf('.', ')', '!', '?', ',', ';')

    /**
     * The least number of characters that must follow the tel: prefix for a phone link to be kept.
     */
    private const val MIN_PHONE_NUMBER_LENGTH = 9

    /**
     * Pre-existing links that were restored after Linkify come first in the list, then the links
     * Linkify reported.
     */
    fun parseLinks(text: CharSequence): List<String> {
        return parse(text, Linkify.ALL).map { it.url }
    }

    fun linkify(
        text: CharSequence,
        spanGenerator: (url: String) -> Any
    ): CharSequence = linkify(text, Linkify.ALL) { url, _ ->
        spanGenerator(url)
    }

    /**
     * Returns the input unchanged when nothing is found. A Spannable input is changed in place
     * rather than copied. A link for which the generator returns null is left unlinked.
     */
    fun linkify(
        text: CharSequence,
        mask: Int,
        spanGenerator: (url: String, range: IntRange) -> Any?
    ): CharSequence {
        val linkInfos = parse(text, mask)

        if (linkInfos.isEmpty()) {
            return text
        }

        // setSpan needs a Spannable, so a plain CharSequence is wrapped in a new SpannableString
        // here.
        val spannableString = toSpannable(text)

        for (linkInfo in linkInfos) {
            // The range handed to the generator ends at the same exclusive end that setSpan uses,
            // so its last value is one past the link's final character.
            val span = spanGenerator(linkInfo.url, linkInfo.start..linkInfo.end) ?: continue
            spannableString.setSpan(span, linkInfo.start, linkInfo.end, 0)
        }

        return spannableString
    }

    /**
     * Each span is removed right after its position is read, so a Spannable input ends up without
     * these URLSpans, while the returned list keeps their positions.
     */
    private fun parse(text: CharSequence, linkifyMask: Int): List<Url> {
        val (spannableString, links) = addLinkSpans(text, linkifyMask)

        val linkInfos = arrayListOf<Url>()

        for (link in links) {
            val start = spannableString.getSpanStart(link)
            val end = spannableString.getSpanEnd(link)
            spannableString.removeSpan(link)

            val linkInfo = getLinkInfo(link.url, start, end)

            if (isURLValid(linkInfo.url)) {
                linkInfos.add(linkInfo)
            }
        }

        return linkInfos
    }

    private fun addLinkSpans(text: CharSequence, linkifyMask: Int): Pair<Spannable, List<URLSpan>> {
        val spannableString = toSpannable(text)
        // Positions of URLSpans already in the text are captured before Linkify runs, because
        // Linkify may discard them.
        val originalSpans = spannableString
            .getSpans(0, spannableString.length, URLSpan::class.java)
            .map { it to (spannableString.getSpanStart(it) to spannableString.getSpanEnd(it)) }

        Linkify.addLinks(spannableString, linkifyMask)

        val spans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)

        // Restore the pre-existing spans that Linkify dropped
        val newLinks = originalSpans
            .filterNot { (originalSpan, position) ->
                spans.any { span ->
                    span.url == originalSpan.url
                            && spannableString.getSpanStart(span) == position.first
                            && spannableString.getSpanEnd(span) == position.second
                }
            }
            .onEach { (span, position: Pair<Int, Int>) ->
                spannableString.setSpan(span, position.first, position.second, 0)
            }
            .map { (span) -> span }

        // Restored spans come first in the list, followed by every span found after Linkify ran.
        return spannableString to (newLinks + spans)
    }

    private fun toSpannable(text: CharSequence): Spannable {
        return text as? Spannable ?: SpannableString(text)
    }

    /**
     * [android.text.util.Linkify] does accept few suffixes in a URL.
     * This method is responsible for removing those not wanted suffixes.
     */
    private fun getLinkInfo(rawUrl: String, start: Int, end: Int): Url {
        // Holds the index of the first character in the trailing run of unwanted characters, or -1
        // when the URL ends in a wanted one.
        var nonWantedTrailingCharacters = -1

        // The loop walks backwards and stops at the first kept character. For "example.com)." the
        // '.' at index 12 and the ')' at 11 are unwanted, and the 'm' at 10 stops the loop, giving
        // 11.
        for (i in rawUrl.length - 1 downTo 0) {
            if (!isUnwantedTrailingCharacter(rawUrl[i])) {
                break
            }

            nonWantedTrailingCharacters = i
        }

        val url = if (nonWantedTrailingCharacters == -1) rawUrl else rawUrl.subSequence(0, nonWantedTrailingCharacters).toString()
        // The end shrinks by as many characters as were cut, so "example.com)." keeps its start
        // and loses 2 from its end. A URL made only of unwanted characters becomes empty.
        return Url(url, start, end - (rawUrl.length - url.length))
    }

    private fun isUnwantedTrailingCharacter(char: Char): Boolean = TRAILING_CHARACTERS_BLACKLIST.contains(char)

    /**
     * [android.text.util.Linkify] does accept some invalid telephone numbers as well.
     * This method is responsible for rejecting those invalid telephone numbers.
     */
    private fun isURLValid(url: String): Boolean = when {
        // The prefix is matched without regard to case. "tel:12345678" leaves 8 characters and is
        // rejected, while 9 or more pass; every other scheme passes.
        url.startsWith(TEL_PREFIX, ignoreCase = true) -> url.length - TEL_PREFIX.length >= MIN_PHONE_NUMBER_LENGTH
        else -> true
    }

    private data class Url(val url: String, val start: Int, val end: Int)
}
