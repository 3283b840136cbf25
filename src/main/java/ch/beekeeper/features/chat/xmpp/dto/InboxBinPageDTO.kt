/*
 * Page of group chat ids with hasMore and pageId for paging; the Set collapses duplicate ids.
 */
package ch.beekeeper.features.chat.xmpp.dto

data class InboxBinPageDTO(
    val ids: Set<ChatId.GroupChatId>,
    val hasMore: Boolean,
    val pageId: String
)
