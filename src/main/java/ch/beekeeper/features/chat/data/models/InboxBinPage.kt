/*
 * One page of group chat ids, with a flag for further pages.
 */
package ch.beekeeper.features.chat.data.models

import ch.beekeeper.features.chat.xmpp.dto.ChatId

data class InboxBinPage(
    val ids: Set<ChatId.GroupChatId>,
    val hasMore: Boolean,
    val pageId: String,
)
