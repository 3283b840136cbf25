package ch.beekeeper.sdk.core.utils.extensions

import android.util.Base64
import ch.beekeeper.sdk.core.utils.AppUtil
import java.security.MessageDigest
import java.text.Normalizer
import java.util.LinkedList
import java.util.regex.Pattern

private val REGEX_STRIP_DIACRITICS = "\\p{Mn}+".toRegex()

private val SPECIAL_CHARACTERS_MAPPING = mapOf(
    "ẚ" to "a",
    "æ" to "ae",
    "Æ" to "Ae",
    "đ" to "d",
    "Đ" to "D",
    "ı" to "i",
    "ȷ" to "j",
    "ŀ" to "l",
    "Ŀ" to "L",
    "Ł" to "L",
    "ł" to "l",
    "œ" to "oe",
    "Œ" to "Oe",
    "ᵫ" to "ue",
    "ß" to "ss",
    "ẞ" to "SS",
    "ø" to "o",
)

/**
 * NFD splits accented letters into base plus combining marks, which the regex then removes;
 * letters like "ø" or "ß" have no decomposition and go through the mapping instead.
 */
internal fun CharSequence.stripDiacritics(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace(REGEX_STRIP_DIACRITICS, "")
        .let { stripped ->
            SPECIAL_CHARACTERS_MAPPING.entries.fold(stripped) { acc, (from, to) -> acc.replace(from, to) }
        }

fun String?.takeUnlessEmpty(): String? =
    takeUnless { it.isNullOrEmpty() }

private fun LinkedList<SplitItem>.appendSplitItem(substring: String, isDelimiter: Boolean) {
    if (substring.isNotEmpty()) {
        add(if (isDelimiter) SplitItem.Delimiter(substring) else SplitItem.Text(substring))
    }
}

/**
 * Split a [String] with delimiters.
 *
 * Splits this char sequence around matches of the given regular expression.
 *
 * A consecutive delimiters will always be split as single elements.
 *
 * @receiver [String].
 * @param pattern [Pattern].
 * @returns [List<SplitItem>].
 *
 * For example:
 * ```
 * val pattern = "[,;]".toPattern()
 * "alpha,beta;omega".splitWithDelimiter(pattern) // => [alpha, ',', beta, ';', omega]
 * "1,,2".splitWithDelimiter(pattern) // => [1, ',', ',', 2]
 * ```
 *
 *  Returns the [List], or an empty list if this string is empty.
 */
internal fun String.splitWithDelimiter(pattern: Pattern): List<SplitItem> {
    // An empty receiver yields an empty list rather than a single empty Text item.
    if (isEmpty()) return emptyList()

    var lastIndex = 0
    val items = LinkedList<SplitItem>()

    val matcher = pattern.matcher(this)

    while (matcher.find()) {
        // Text between matches is appended only when non-empty, so adjacent delimiters give
        // consecutive Delimiter items with nothing between them.
        items.appendSplitItem(substring(lastIndex, matcher.start()), false)
        items.appendSplitItem(matcher.group(), true)
        lastIndex = matcher.end()
    }

    // Trailing text after the last match, or the whole string when nothing matched.
    items.appendSplitItem(substring(lastIndex), false)

    return items.toList()
}

@Suppress("TooGenericExceptionCaught")
fun String.sha256(withWrapper: Boolean = false): String =
    runCatching {
        // Any failure yields an empty string, never an exception; output is Base64 without line
        // breaks.
        MessageDigest.getInstance("SHA-256")
            .digest(toByteArray())
            .let { Base64.encode(it, Base64.NO_WRAP) }
            .let { String(it) }
            .let { if (withWrapper) "[SHA256: $it]" else it }
    }.getOrNull().orEmpty()

/**
 * Release builds return the wrapped hash, so the original value is not shown there.
 */
fun String.obfuscateIfNotDebug(): String =
    if (!AppUtil.isDebugBuild()) sha256(withWrapper = true) else this
