/*
 * Activity events for the sharing screen: open a given chat, start chat creation, or set a
 * possibly null filter header text.
 */
package ch.beekeeper.features.chat.ui.sharing.events

import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

open class SharingEvent : BaseActivityEvent() {
    data class OpenChat(val chatId: ChatId) : SharingEvent()
    object OpenChatCreation : SharingEvent()
    data class UpdateFilterHeaderText(val text: String?) : SharingEvent()
}
