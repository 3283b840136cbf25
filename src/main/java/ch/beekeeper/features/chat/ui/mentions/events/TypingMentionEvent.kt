/*
 * Asks the view to replace its message text and, when given, move the cursor.
 */
package ch.beekeeper.features.chat.ui.mentions.events

import android.text.Spanned

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

sealed class TypingMentionEvent : BaseActivityEvent() {
    data class SetText(val text: Spanned, val cursorPosition: Int? = null) : TypingMentionEvent()
}
