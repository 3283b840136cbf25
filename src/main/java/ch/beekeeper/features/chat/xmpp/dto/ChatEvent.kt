/*
 * Defines the closed set of immutable chat events, so a `when` over `ChatEvent` can cover every
 * case without an `else` branch. Events about group title, description, avatar, membership,
 * creation and deletion take a `GroupChatId`, while state changes and message deletions take
 * either kind of `ChatId`.
 */
package ch.beekeeper.features.chat.xmpp.dto

import android.net.Uri

sealed interface ChatEvent {
    data class GroupChatTitleChanged(
        val chatId: ChatId.GroupChatId,
        val newTitle: String,
    ) : ChatEvent

    data class GroupChatDescriptionChanged(
        val chatId: ChatId.GroupChatId,
        val newDescription: String?,
    ) : ChatEvent

    data class GroupChatAvatarChanged(
        val chatId: ChatId.GroupChatId,
        val newAvatar: Uri?,
    ) : ChatEvent

    data class ChatStateChanged(
        val chatId: ChatId,
        val addons: List<ChatStateAddon>,
    ) : ChatEvent

    data class RemovedFromGroupChat(
        val chatId: ChatId.GroupChatId,
        val userId: String,
    ) : ChatEvent

    data class AddedToGroupChat(
        val chatId: ChatId.GroupChatId,
        val userId: String,
    ) : ChatEvent

    data class ChatCreated(
        val chatId: ChatId.GroupChatId,
    ) : ChatEvent

    data class ChatDeleted(
        val chatId: ChatId.GroupChatId,
    ) : ChatEvent

    /**
     * A deleted message is identified by its `stanzaId` together with the sender and the chat it
     * was in.
     */
    data class MessageDeleted(
        val chatId: ChatId,
        val senderUserId: String,
        val stanzaId: String,
    ) : ChatEvent

    /**
     * Unlike every other event, this one names no chat and carries only a count.
     */
    data class UnreadCountChanged(
        val count: Long
    ) : ChatEvent
}
