/*
 * Renames standard list and strike-through tags to custom names before parsing, then handles each
 * opening and closing tag the parser reports. List tags go to a list manager through push and pop,
 * and list items become PrefixSpan ranges. Strike-through and mention tags are handed to their own
 * managers. An item records its start offset when it opens, and the span is attached when it
 * closes.
 */
package ch.beekeeper.sdk.core.utils.html.tags

import android.graphics.Paint
import android.text.Editable
import android.text.Spanned

import ch.beekeeper.sdk.core.utils.html.HtmlParser
import ch.beekeeper.sdk.core.utils.spans.PrefixSpan

import org.xml.sax.Attributes

import kotlin.math.roundToInt

internal class CustomTagHandler(
    textPaint: Paint = Paint()
) : HtmlParser.TagHandler {

    companion object {
        private const val PREFIX_TEXT_MEASURE_MOLD = "  1. "

        /**
         * Only exact, attribute-free tags are matched, so "<li class=x>" stays unchanged; for
         * example "<ul><li>a</li></ul>" becomes
         * "<span><unorderedList><listItem>a</listItem></unorderedList></span>".
         */
        fun prepareTags(html: String): String {
            return html
                .replace("</li>", "</${CustomTags.LIST_ITEM_TAG}>")
                .replace("<li>", "<${CustomTags.LIST_ITEM_TAG}>")
                .replace("</ul>", "</${CustomTags.UNORDERED_LIST_TAG}>")
                .replace("<ul>", "<${CustomTags.UNORDERED_LIST_TAG}>")
                .replace("</del>", "</${CustomTags.STRIKE_TROUGH_TAG}>")
                .replace("<del>", "<${CustomTags.STRIKE_TROUGH_TAG}>")
                .let { "<span>$it</span>" }
        }
    }

    /**
     * The sample prefix is measured once with the given paint and rounded, and the result is used
     * as both the first and the rest indent of every list item span.
     */
    private val prefixTextWidthAndMargin = textPaint
        .measureText(PREFIX_TEXT_MEASURE_MOLD)
        .roundToInt()

    private val listTagManager = ListTagsManager()
    private val strikethroughTagManager = StrikethroughTagManager()
    private val mentionTagManager = MentionTagManager()

    override fun handleTag(
        opening: Boolean,
        tag: String,
        output: Editable?,
        attributes: Attributes?,
    ) {
        output ?: return

        // Every closing tag is passed to pop before dispatch, so a closing list item has already
        // been popped when handleLiTag reads last().
        if (!opening) {
            listTagManager.pop(tag)
        }

        when (tag) {
            CustomTags.UNORDERED_LIST_TAG -> handleUlTag(opening)
            CustomTags.ORDERED_LIST_TAG -> handleOlTag(opening)
            CustomTags.LIST_ITEM_TAG -> handleLiTag(opening, output)
            CustomTags.STRIKE_TROUGH_TAG -> handleStrikethroughTag(opening, output)
            CustomTags.MENTION_TAG -> handleMentionTag(opening, output, attributes)
        }
    }

    private fun handleOlTag(
        opening: Boolean,
    ) {
        if (opening) {
            listTagManager.push(CustomTags.OrderedList())
        }
    }

    private fun handleUlTag(
        opening: Boolean,
    ) {
        if (opening) {
            listTagManager.push(CustomTags.UnorderedList())
        }
    }

    private fun handleLiTag(
        opening: Boolean,
        output: Editable,
    ) {
        // This runs on both opening and closing, so each item starts and ends on its own line
        // without doubling an existing line break.
        if (output.isNotEmpty() && !output.endsWith("\n")) {
            output.append('\n')
        }

        if (opening) {
            // opening tag indicates the beginning of the span
            listTagManager.apply {
                // The start is taken after the possible newline, so the prefix span begins at the
                // item's text.
                setCurrentSpanStart(output.length)
                createPrefix()
                last().incrementPosition()
            }
        } else {
            // closing tag indicates the end of the span
            output.setSpan(
                PrefixSpan(
                    firstIndent = prefixTextWidthAndMargin,
                    restIndent = prefixTextWidthAndMargin,
                    level = listTagManager.indentationLevel,
                    prefix = listTagManager.last().currentPrefix,
                ),
                listTagManager.last().spanStartsAt,
                output.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    private fun handleStrikethroughTag(opening: Boolean, output: Editable) {
        strikethroughTagManager.handleStrikethroughTag(opening, output)
    }

    private fun handleMentionTag(opening: Boolean, output: Editable, attributes: Attributes?) {
        mentionTagManager.handleMentionTag(opening, output, attributes)
    }

}
