/*
 * Page of InboxItemDTO entries carrying hasMore and pageId for paging.
 */
package ch.beekeeper.features.chat.xmpp.dto

data class InboxPageDTO(
    val inboxItems: List<InboxItemDTO>,
    val hasMore: Boolean,
    val pageId: String
)
