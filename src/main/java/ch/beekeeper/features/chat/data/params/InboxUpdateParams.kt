package ch.beekeeper.features.chat.data.params

import ch.beekeeper.features.chat.data.models.InboxItemAttachmentInfo
import ch.beekeeper.features.chat.data.models.EventMessageWrapper
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import java.util.Date

/**
 * How a new message changes the inbox entry of its chat; the flags follow the message's inbox hints.
 */
data class InboxUpdateParams(
    val chatId: ChatId,
    val stanzaId: String?,
    val senderUserId: String?,
    val body: String?,
    val attachmentInfo: InboxItemAttachmentInfo?,
    val eventMessage: EventMessageWrapper?,
    val created: Date,
    val incrementUnreadCount: Boolean,
    val unarchive: Boolean,
    val updateTimestamp: Boolean,
    val updateContent: Boolean,
)
