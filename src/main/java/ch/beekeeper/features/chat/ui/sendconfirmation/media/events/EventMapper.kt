package ch.beekeeper.features.chat.ui.sendconfirmation.media.events

import ch.beekeeper.features.chat.ui.mentions.events.TypingMentionEvent

/**
 * Converts a mention-typing event into this screen's event, passing the text and cursor position
 * unchanged into SetMessageText.
 */
fun TypingMentionEvent.toSendGalleryMediaConfirmationEvent(): SendGalleryMediaConfirmationEvent {
    return when (this) {
        is TypingMentionEvent.SetText -> SendGalleryMediaConfirmationEvent.SetMessageText(text, cursorPosition)
    }
}
