package ch.beekeeper.features.chat.data.models

import ch.beekeeper.features.chat.xmpp.dto.ChatId
import java.util.Date
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

/**
 * One conversation of the inbox or the archive, with a snippet of its last message.
 */
data class InboxItem(
    val chatId: ChatId,
    val updated: Date,
    val snippetBody: String? = null,
    val snippetAttachmentInfo: InboxItemAttachmentInfo? = null,
    val snippetEventMessage: EventMessageWrapper? = null,
    val snippetSenderUserId: String? = null,
    val snippetStanzaId: String? = null,
    val snippetIsDeleted: Boolean = false,
    val lastMessageStanzaId: String? = null,
    val unreadMessageCount: Int = 0,
    val isArchived: Boolean = false,
    val mutedUntil: Date? = null,
    val unreadMarker: UnreadMarker? = null,
    val lastCurrentUserMention: LastCurrentUserMention? = null,
    val hasDirtyMetadata: Boolean = false,
) {
    val userId: String?
        get() = (chatId as? ChatId.UserChatId)?.userId

    val groupChatId: String?
        get() = (chatId as? ChatId.GroupChatId)?.groupChatId

    val isGroupChat: Boolean
        get() = groupChatId != null

    companion object {
        val MAX_CACHE_AGE: Duration = 5.minutes
    }
}

/**
 * The user of a one-to-one chat, the sender of the snippet and the users an event snippet names.
 */
val InboxItem.userIds: Set<String>
    get() = listOfNotNull(userId, snippetSenderUserId)
        .plus(snippetEventMessage?.toEventMessage()?.userIds.orEmpty())
        .toSet()

val Collection<InboxItem>.userIds: Set<String>
    get() = flatMap { it.userIds }.toSet()

val Collection<InboxItem>.groupChatIds: Set<String>
    get() = mapNotNull { it.groupChatId }.toSet()
