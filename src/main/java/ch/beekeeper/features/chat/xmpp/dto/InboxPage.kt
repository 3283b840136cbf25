/*
 * Page of InboxItem models with the same hasMore and pageId fields as InboxPageDTO.
 */
package ch.beekeeper.features.chat.xmpp.dto

import ch.beekeeper.features.chat.data.models.InboxItem

data class InboxPage(
    val inboxItems: List<InboxItem>,
    val hasMore: Boolean,
    val pageId: String
)
