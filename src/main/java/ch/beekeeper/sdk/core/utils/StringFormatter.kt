/*
 * Builds a Spanned from a template where [[n]] inserts argument n and text between {{ and }} is
 * made bold. One regex finds all three tokens. The loop copies the text before each match, then
 * acts on it, remembering where an open bold run began.
 */
package ch.beekeeper.sdk.core.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import java.util.regex.Pattern

internal object StringFormatter {

    private const val ARG_TAG_START = "[["

    private const val ARG_TAG_END = "]]"

    private const val BOLD_TAG_START = "{{"

    private const val BOLD_TAG_END = "}}"

    private val PATTERN: Pattern = Pattern.compile("(?:" +
        Pattern.quote(ARG_TAG_START) + "(\\d+)" + Pattern.quote(ARG_TAG_END) +
        "|" +
        Pattern.quote(BOLD_TAG_START) +
        "|" +
        Pattern.quote(BOLD_TAG_END) + ")")

    // TODO: [[2]] vs. {{[[2]]}}
    fun format(input: String, vararg args: Any): Spanned {
        val spannable = SpannableStringBuilder()
        val matcher = PATTERN.matcher(input)
        var styleStart: Int? = null
        var lastPosition = 0
        while (matcher.find()) {
            spannable.append(input.subSequence(lastPosition, matcher.start()))
            // Bold markers cannot nest: a second {{ before }}, or a }} with no open {{, throws.
            when (matcher.group()) {
                BOLD_TAG_START -> {
                    if (styleStart != null) invalidFormatting()
                    styleStart = spannable.length
                }
                BOLD_TAG_END -> {
                    if (styleStart == null) invalidFormatting()
                    spannable.setSpan(StyleSpan(Typeface.BOLD), styleStart, spannable.length, 0)
                    styleStart = null
                }
                else -> {
                    // Example: with "Hi [[0]]" and the argument "Ann", group 1 is "0" and Ann is
                    // appended; a [[1]] here would throw because args has one entry.
                    val index = matcher.group(1)!!.toInt()
                    if (index >= args.size) {
                        throw IllegalArgumentException("Missing argument for placeholder $ARG_TAG_START$index$ARG_TAG_END")
                    }
                    // CharSequence arguments are appended as they are, so their spans survive;
                    // anything else uses toString.
                    val arg = args[index] as? CharSequence ?: args[index].toString()
                    spannable.append(arg)
                }
            }
            lastPosition = matcher.end()
        }
        // Copies the text after the last token, or the whole input when nothing matched.
        spannable.append(input.substring(lastPosition, input.length))
        if (styleStart != null) invalidFormatting() // Styling of bold was not ended with }}
        return spannable
    }

    private fun invalidFormatting(): Nothing {
        throw IllegalArgumentException("Invalid use of $BOLD_TAG_START and $BOLD_TAG_END for string formatting")
    }
}
