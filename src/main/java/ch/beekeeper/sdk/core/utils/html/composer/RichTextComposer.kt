package ch.beekeeper.sdk.core.utils.html.composer

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import ch.beekeeper.sdk.core.utils.html.tags.HtmlTag
import ch.beekeeper.sdk.core.utils.html.utils.getSupportedSpansMap
import ch.beekeeper.sdk.core.utils.html.utils.toSpan
import ch.beekeeper.sdk.core.utils.spans.LinkSpan
import ch.beekeeper.sdk.core.utils.spans.RichTextMentionSpan
import ch.beekeeper.sdk.core.utils.toRanges
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.reflect.KClass

/**
 * [supportedTags] are the tags that have their styles displayed in the spannable.
 * [RichTextComposer] can track which tags are not supported but they will have no style on them.
 *
 * An [InputConnection] to listen to changes and react accordingly should mutate the state of the [RichTextComposer] as following:
 * 1. On spannable set (external change) -> use [setComposerState]
 * 2. Composing or commit text -> use [onTextChanged]
 * 3. Delete text -> use [onTextChanged] with [text] that contains length of characters after deletion
 * 4. Move cursor -> use [onTextChanged] with same [text] as the cursor moved position
 *
 * After the new state of the composer has been reflected, one should create the new styled spannable with [applyStyleForSpannable]
 * If the new state could not be represented in the composing text, it progated the last state.
 */

internal class RichTextComposer(
    private val supportedTags: Set<HtmlTag>,
    private val onLinkClickAction: ((Context /*context*/, String /*url*/) -> Unit)?
) {

    private val spannableUpdatesSubject = PublishSubject.create<Unit>()
    private var text: String = ""

    /**
     * Holds one entry per caret boundary, one more than charSpans, which is why it starts with a
     * set for boundary 0.
     */
    private val positionSpans = mutableListOf<MutableSet<PositionSpan>>(linkedSetOf())
    /**
     * Holds one entry per character; index i covers the char between boundaries i and i + 1.
     */
    private val charSpans = mutableListOf<MutableSet<CharSpan>>()

    val spannableUpdates: Observable<Unit> = spannableUpdatesSubject

    fun setComposerState(text: Spanned) {

        clearSpansAndText()

        // Starting from empty text, passing the full length as caret inserts every char so both
        // span lists are sized to the text.
        updateTextSilently(text.toString(), text.length)

        val supportedSpans = text.getSupportedSpansMap(supportedTags)
        supportedSpans.forEach { (tag, spans) ->
            spans.forEach { span ->

                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)

                // Links and mentions carry their data in the span, so the tag is rebuilt from it
                // instead of using the generic one from the map.
                val modifiedTag = when (span) {
                    is LinkSpan -> HtmlTag.Hyperlink(span.getURL())
                    is RichTextMentionSpan -> HtmlTag.Mention(
                        span.userId,
                        span.displayName
                    )
                    else -> tag
                }

                // Span ends from Spanned are exclusive, which matches the exclusive end used by
                // addSpanSilently.
                addSpanSilently(start..end, modifiedTag)
            }
        }

        notifySpannableChanged()
    }

    fun onTextChanged(newText: String, newPosition: Int) {
        updateTextSilently(newText, newPosition)
        notifySpannableChanged()
    }

    fun addSpan(range: IntRange, htmlTag: HtmlTag) {
        addSpanSilently(range, htmlTag)
        notifySpannableChanged()
    }

    fun removeSpan(range: IntRange, htmlTagClass: KClass<out HtmlTag>) {
        removeSpanSilently(range, htmlTagClass)
        notifySpannableChanged()
    }

    fun applyStyleForSpannable(spannable: Spannable) {
        // Only spans of supported tags are removed before reapplying, so other spans on the
        // spannable remain.
        removeAllSpans(spannable)

        // rangeSpans are sorted by priority, so lower priority spans are set first.
        rangeSpans.forEach { rangeSpan ->
            val span = rangeSpan.tag.toSpan(onLinkClickAction)
            spannable.setSpan(
                span,
                rangeSpan.range.first,
                rangeSpan.range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }


    /**
     * Queries current tags that are applied on the provided [range]
     * If the range is of length zero, it represents a cursor position
     * Which means that we query for tags that would be applied if some
     * text would be inserted at that position.
     */
    fun getTags(range: IntRange): Set<HtmlTag> {
        if (range.first < 0 || range.last > text.length) {
            return emptySet()
        }

        // An empty range is a caret, so boundary tags are returned; otherwise only tags present on
        // every char of first until last count.
        return if (range.first == range.last) {
            (positionSpans.getOrNull(range.first))?.map { it.tag }
                ?.filter { it.isSupported }
                ?.toSet()
                ?: emptySet()
        } else {
            // last is exclusive here, so a range of 2..5 checks chars 2, 3 and 4.
            val charsRange = (range.first until range.last)
            charsRange
                .flatMap { charSpans.getOrNull(it)?.map { it.tag } ?: emptyList() }
                .filter { charIndex ->
                    charsRange.all { charsRange ->
                        charSpans.getOrNull(charsRange)?.any { it.tag == charIndex } ?: false
                    }
                }
                .filter { it.isSupported }
                .toSet()
        }
    }

    private fun notifySpannableChanged() {
        spannableUpdatesSubject.onNext(Unit)
    }

    private fun updateTextSilently(newText: String, newPosition: Int) {
        val newCharactersAdded = newText.length - text.length

        val deletedCharactersCount = newPosition - newCharactersAdded
        if (deletedCharactersCount < 0) {
            return
        }

        if (newCharactersAdded > 0) {
            for (position in deletedCharactersCount until newPosition) {

                // We take extendable spans from the deleted character and copy it to
                // the new characters
                val extendableSpans =
                    positionSpans.getOrNull(position)?.filter { it.tag is HtmlTag.ExtandableTag }
                // New chars inherit only extendable tags from the boundary where they are typed,
                // so typing after bold text stays bold.
                charSpans.add(position, (extendableSpans?.map { CharSpan(it.tag) } ?: emptyList()).toMutableSet())

                // We take extendable spans from behind the deleted character and copy it to
                // the new characters
                val extendablePositionSpan = (extendableSpans ?: emptySet()).toMutableSet()
                // Each inserted char gets a new boundary after it, keeping positionSpans one
                // longer than charSpans.
                positionSpans.add(position + 1, extendablePositionSpan)

            }
        } else {
            // Removal runs from the highest index down so earlier removeAt calls do not shift the
            // indices still to be removed.
            for (charIndex in (newPosition until deletedCharactersCount).reversed()) {
                if (charSpans.size > charIndex) {
                    charSpans.removeAt(charIndex)
                }
                // Position i + 1 is the boundary after char i, so removing a char also drops its
                // trailing boundary; boundary 0 is never removed.
                if (positionSpans.size > charIndex + 1) {
                    positionSpans.removeAt(charIndex + 1)
                }
            }
        }

        text = newText
    }

    private fun addSpanSilently(range: IntRange, htmlTag: HtmlTag) {
        // last may equal text.length because it is an exclusive end or a caret at the end of text.
        if (range.first < 0 || range.last > text.length) {
            return
        }

        if (range.first == range.last) {
            // The caret position is same as start position, we only add position span without char spans
            // only cursor position is extendable, therefore we build composer's state from it
            addSpanForCursorPosition(range.first, htmlTag)
        } else {
            (range.first until range.last).forEach { charIndex ->
                addSpanForChar(charIndex, htmlTag)
                // Each char also tags the boundary after it, so typing right after a tagged char
                // continues the tag; the boundary before the first char is left alone.
                addSpanForCursorPosition(charIndex + 1, htmlTag)
            }
        }
    }

    private fun addSpanForCursorPosition(index: Int, htmlTag: HtmlTag) {
        if (!canAddTagToExistingSpans(index, htmlTag, positionSpans)) {
            return
        }

        val spansAtIndex = positionSpans.getOrNull(index)

        val sameSpan = spansAtIndex?.firstOrNull { it.tag.isTheSameTypeAs(htmlTag::class) }
        // An existing link at the boundary is replaced by the new tag instead of blocking it.
        val overridesLink = sameSpan?.tag is HtmlTag.Hyperlink

        if (sameSpan != null && !overridesLink) {
            return
        }

        if (spansAtIndex == null) {
            // Pads with empty sets so index becomes valid; with index beyond size this grows the
            // list up to and including index.
            val missingCharRange = positionSpans.size..index
            missingCharRange.forEach { _ ->
                positionSpans.add(linkedSetOf())
            }
        }

        if (overridesLink) {
            positionSpans[index]
                .removeAll { it.tag is HtmlTag.Hyperlink }
        }

        positionSpans[index].add(PositionSpan(htmlTag))
    }

    private fun addSpanForChar(index: Int, htmlTag: HtmlTag) {
        if (!canAddTagToExistingSpans(index, htmlTag, charSpans)) {
            return
        }

        val spansAtIndex = charSpans.getOrNull(index)

        val sameSpan = spansAtIndex?.firstOrNull { it.tag.isTheSameTypeAs(htmlTag::class) }
        // Unlike boundaries, a char link is only replaced by another link, letting a new URL
        // override the old one.
        val overridesLink = htmlTag is HtmlTag.Hyperlink && sameSpan?.tag is HtmlTag.Hyperlink

        if (sameSpan != null && !overridesLink) {
            return
        }

        if (spansAtIndex == null) {
            val missingCharRange = charSpans.size..index
            missingCharRange.forEach { _ ->
                charSpans.add(linkedSetOf())
            }
        }

        if (overridesLink) {
            charSpans[index]
                .removeAll { it.tag is HtmlTag.Hyperlink }
        }

        charSpans[index].add(CharSpan(htmlTag))
    }

    private fun canAddTagToExistingSpans(
        index: Int,
        htmlTag: HtmlTag,
        existingSpans: List<Set<TagSpan>>
    ): Boolean {
        if (!htmlTag.isSupported) {
            return false
        }

        // An index with no sets yet has nothing to conflict with, so the tag is allowed.
        val spansAtIndex = existingSpans.getOrNull(index) ?: return true
        return spansAtIndex.all { it.tag.isCompatibleWith(htmlTag) }
    }

    private fun removeSpanSilently(range: IntRange, htmlTagClass: KClass<out HtmlTag>) {
        if (range.first < 0 || range.last > text.length) {
            return
        }

        if (range.first == range.last) {
            // The caret position is same as start position, we only remove position span without char spans
            // only cursor position is extendable, therefore we build composer's state from it
            removeSpanForPosition(range.first, htmlTagClass)
        } else {
            (range.first until range.last).forEach { charIndex ->
                removeSpanForChar(charIndex, htmlTagClass)
                removeSpanForPosition(charIndex + 1, htmlTagClass)
            }
        }

    }

    private fun removeSpanForPosition(index: Int, htmlTagClass: KClass<out HtmlTag>) {

        val spansAtIndex = positionSpans.getOrNull(index) ?: return
        val sameSpan = spansAtIndex.firstOrNull { it.tag.isTheSameTypeAs(htmlTagClass) }

        if (sameSpan != null) {
            positionSpans[index].remove(sameSpan)
        }
    }

    private fun removeSpanForChar(index: Int, htmlTagClass: KClass<out HtmlTag>) {

        val spansAtIndex = charSpans.getOrNull(index) ?: return
        val sameSpan = spansAtIndex.firstOrNull { it.tag.isTheSameTypeAs(htmlTagClass) }

        if (sameSpan != null) {
            charSpans[index].remove(sameSpan)
        }
    }

    private fun clearSpansAndText() {
        // Boundary 0 is re-added so positionSpans stays one longer than the empty charSpans.
        positionSpans.clear()
        positionSpans.add(linkedSetOf())
        charSpans.clear()
        text = ""
    }

    private val HtmlTag.isSupported: Boolean
        get() {
            // Support is by tag type, so a Hyperlink with any URL is supported if any Hyperlink is
            // listed.
            return supportedTags.any { it.isTheSameTypeAs(this::class) }
        }

    private fun removeAllSpans(text: Spannable) {
        text.getSupportedSpansMap(supportedTags).forEach { (_, spans) ->
            spans.forEach { span ->
                text.removeSpan(span)
            }
        }
    }

    private val rangeSpans: List<RangeSpan>
        get() {
            // Each distinct tag is turned into runs of consecutive char indexes; a tag on chars 0,
            // 1 and 3 yields 0..1 and 3..3.
            return charSpans
                .flatMap { it.map { it.tag } }
                .toSet()
                .flatMap { htmlTag ->

                    val charsWithTag = charSpans
                        .mapIndexedNotNull { index, tags ->
                            index.takeIf { tags.any { it.tag == htmlTag } }
                        }

                    charsWithTag.toRanges().map { RangeSpan(it, htmlTag) }
                }
                .sortedBy { it.tag.priority }
        }

    private sealed class TagSpan(open val tag: HtmlTag)
    private data class CharSpan(override val tag: HtmlTag) : TagSpan(tag)
    private data class PositionSpan(override val tag: HtmlTag) : TagSpan(tag)
    private data class RangeSpan(val range: IntRange, override val tag: HtmlTag) : TagSpan(tag)
}
