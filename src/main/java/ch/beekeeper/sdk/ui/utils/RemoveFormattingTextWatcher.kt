package ch.beekeeper.sdk.ui.utils

import android.text.Editable
import android.text.style.CharacterStyle
import android.text.style.ParagraphStyle
import ch.beekeeper.sdk.core.utils.spans.MentionReplacementSpan

/**
 * Strips the character and paragraph styles that pasted text brings along; mention spans stay.
 */
class RemoveFormattingTextWatcher : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        s.getSpans(0, s.length, CharacterStyle::class.java)
            .filterNot { it is MentionReplacementSpan }
            .forEach { s.removeSpan(it) }
        s.getSpans(0, s.length, ParagraphStyle::class.java).forEach { s.removeSpan(it) }
    }
}
