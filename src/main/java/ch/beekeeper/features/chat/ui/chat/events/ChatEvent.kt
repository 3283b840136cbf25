/*
 * Chat screen actions, each a subclass of the base activity event that carries only the data that
 * action needs.
 */
package ch.beekeeper.features.chat.ui.chat.events

import android.text.Spanned
import ch.beekeeper.features.chat.ui.chat.models.AttachmentType
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

open class ChatEvent : BaseActivityEvent() {

    data class ShowAttachmentPicker(val attachmentType: AttachmentType) : ChatEvent()

    data class OpenCamera(val isVideo: Boolean) : ChatEvent()

    object RequestMicrophoneAccess : ChatEvent()

    object ScrollToBottom : ChatEvent()

    data class ScrollToMessage(val position: Int) : ChatEvent()

    /**
     * cursorPosition defaults to null, so a caller can replace the text without giving a cursor
     * position.
     */
    data class SetMessageBarText(
        val text: Spanned,
        val cursorPosition: Int? = null
    ) : ChatEvent()
}
