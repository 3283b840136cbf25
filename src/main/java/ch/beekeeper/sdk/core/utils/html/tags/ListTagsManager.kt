/*
 * Keeps a stack of the list tags that are open while HTML is parsed, and builds the marker text
 * for list items. A list is pushed when it opens and popped by tag name when it closes, and the
 * stack depth gives the nesting level. createPrefix stores the marker on the innermost list.
 */
package ch.beekeeper.sdk.core.utils.html.tags

import java.util.ArrayDeque

internal class ListTagsManager {
    private val openListTags = ArrayDeque<CustomTags.ListTag>()
    /**
     * Zero for a top-level list and one for a list nested in it; -1 when no list is open.
     */
    val indentationLevel: Int get() = openListTags.size - 1

    private fun isCurrentTag(tag: String): Boolean =
        openListTags.peek()?.value == tag

    /**
     * Does nothing unless the innermost open list has this tag value, so a closing tag that does
     * not match leaves the stack unchanged.
     */
    fun pop(tag: String) {
        if (isCurrentTag(tag)) {
            openListTags.pop()
        }
    }

    fun push(tag: CustomTags.ListTag) {
        openListTags.push(tag)
    }

    /**
     * Needs at least one open list: peek returns null on an empty deque, and the !! then throws.
     */
    fun last(): CustomTags.ListTag = openListTags.peek()!!

    fun setCurrentSpanStart(length: Int) {
        last().spanStartsAt = length
    }

    // Ordered lists cycle through numbers, letters and roman numerals by nesting level
    fun createPrefix() {
        last().currentPrefix =
            when (val item = last()) {
                is CustomTags.OrderedList -> {
                    val position = item.position

                    // Example for position 2: depth 0 gives "3. ", padded to five characters as "
                    // 3. ". Depth 1 gives letters, depth 2 roman numerals, and depth 3 goes back
                    // to numbers.
                    when ((indentationLevel + 1) % 3) {
                        1 -> "${position + 1}. "
                            .padStart(MAX_NUMBERING_CHARACTERS, SPACE)

                        2 -> "${position.toAlphabeticalPrefix()}. "
                            .padStart(MAX_NUMBERING_CHARACTERS, SPACE)

                        else -> "${(position + 1).toRomanNumeral()}. "
                            .padStart(MAX_NUMBERING_CHARACTERS, SPACE)
                    }
                }

                is CustomTags.UnorderedList -> {
                    "• " .padStart(MAX_NUMBERING_CHARACTERS, SPACE)
                }

                else -> ""
            }
    }

    /**
     * Base 26 from zero with no zero digit: 0 gives a, 25 gives z, 26 gives aa and 27 gives ab.
     */
    private fun Int.toAlphabeticalPrefix(): String {
        fun increment(i: Int): String =
            if (i / 26 == 0) (i % 26 + 'a'.code).toChar().toString()
            else increment(i / 26 - 1) + (i % 26 + 'a'.code).toChar()
        return increment(this)
    }

    /**
     * For each enum entry in declared order, appends its lowercased name as long as its decimal
     * value still fits in the rest; zero gives an empty string.
     */
    private fun Int.toRomanNumeral(): String {
        var rest = this
        var result = ""

        RomanNumerals.values().forEach { numeral ->
            while (rest >= numeral.decimalNumeral) {
                rest -= numeral.decimalNumeral
                result += numeral.name.lowercase()
            }
        }

        return result
    }

    companion object {
        private const val MAX_NUMBERING_CHARACTERS = 5
        private const val SPACE = ' '
        const val LINE_SEPARATOR = "\n"
    }
}
