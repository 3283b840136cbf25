/*
 * Extension properties telling group chats from user chats and exposing each ChatId's identifier
 * string.
 */
package ch.beekeeper.features.chat.xmpp.dto

val ChatId.isGroupChat
    get() = this is ChatId.GroupChatId

val ChatId.id: String
    get() = when (this) {
    is ChatId.UserChatId -> userId
    is ChatId.GroupChatId -> groupChatId
}
