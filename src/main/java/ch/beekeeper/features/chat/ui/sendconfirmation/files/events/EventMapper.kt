package ch.beekeeper.features.chat.ui.sendconfirmation.files.events

import ch.beekeeper.features.chat.ui.mentions.events.TypingMentionEvent

fun TypingMentionEvent.toSendFilesConfirmationEvent(): SendFilesConfirmationEvent {
    return when (this) {
        is TypingMentionEvent.SetText -> SendFilesConfirmationEvent.SetMessageText(text, cursorPosition)
    }
}
