/*
 * Declares the events the chat details screen emits: open the member selector or description
 * editor, pick or take an image, close screens.
 */
package ch.beekeeper.features.chat.ui.chatdetails.events

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

sealed class ChatDetailsEvent : BaseActivityEvent() {
    /**
     * The user IDs in this list are passed to the member selector as disabled.
     */
    class OpenNewMemberSelector(val disabledUserIds: List<String>) : ChatDetailsEvent()
    class OpenDescriptionEditor(val description: String) : ChatDetailsEvent()
    object PickImage : ChatDetailsEvent()
    object TakeImage : ChatDetailsEvent()
    object CloseChatDetailsAndChat : ChatDetailsEvent()
}
