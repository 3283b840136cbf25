/*
 * Maps mention-typing events to chat events.
 */
package ch.beekeeper.features.chat.ui.chat.events

import ch.beekeeper.features.chat.ui.mentions.events.TypingMentionEvent

fun TypingMentionEvent.toChatEvent(): ChatEvent {
    // This when has no else branch, so a new TypingMentionEvent subtype will not compile until it
    // is mapped here.
    return when (this) {
        is TypingMentionEvent.SetText -> ChatEvent.SetMessageBarText(
            text = text,
            cursorPosition = cursorPosition
        )
    }
}
