/*
 * Helpers that escape whitespace and line breaks for HTML and turn large numeric character
 * entities back into characters.
 */
package ch.beekeeper.sdk.core.utils.html.utils

import kotlin.text.Regex

object EscapeHtmlUtils {

    private const val SPACE = ' '
    private const val SPACE_TAG = "&nbsp;"

    private const val NON_BREAKING_SPACE = '\u00A0'

    /**
     * Matches every whitespace character that follows another one. Three spaces in a row become "
     * &nbsp;&nbsp;", so the first space stays breakable.
     */
    private val SPACE_REGEX = Regex("(?<=\\s)\\s")

    /**
     * Each \n or \r is matched on its own, so "\r\n" becomes two break tags.
     */
    private val NEW_LINE_REGEX = Regex("(\n)|(\r)")
    /**
     * A run of adjacent break tags, with or without a slash, is treated as a single match.
     */
    private val NEW_LINE_TAG_REGEX = Regex("(<br\\s*/?>)+")

    /**
     * Matches decimal entities that start with 1 and have at least five digits, that is values
     * from 10000 up.
     */
    private val ESCAPED_SPECIAL_CHARACTER_REGEX = Regex("""\&#(1[0-9]{4,});""")

    private const val NEW_LINE_TAG = "<br/>"

    /**
     * Non-breaking spaces are turned back into plain spaces first, so that only the second and
     * later whitespace in a run becomes &nbsp;.
     */
    fun replaceSpaces(body: String): String = body
        .replace(NON_BREAKING_SPACE, SPACE)
        .replace(SPACE_REGEX, SPACE_TAG)

    fun replaceNewLines(body: String): String =
        body.replace(NEW_LINE_REGEX, NEW_LINE_TAG)

    /**
     * A run of break tags collapses into a single space.
     */
    fun removeNewLines(body: String): String =
        body.replace(NEW_LINE_TAG_REGEX, " ")

    fun String.unescapeSpecialCharacters(): String {
        return this.replace(ESCAPED_SPECIAL_CHARACTER_REGEX) {
            // Character.toChars returns two chars for a supplementary code point such as 128512. A
            // digit string too long for Int makes toInt throw, and a value above the Unicode range
            // makes toChars throw.
            String(Character.toChars(it.groupValues[1].toInt()))
        }
    }
}
