/*
 * Common read-only view of a chat message. Implementers must supply the identity, sender, content,
 * attachment and chat fields. The default getters describe a plain, visible, non-failed, non-event
 * message with no stanza, query or receipt data unless overridden.
 */
package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.features.chat.data.models.EventMessageWrapper
import ch.beekeeper.features.chat.data.models.Mentions
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptStateDTO
import java.util.Date

interface ChatMessage {
    val id: MessageId?
    val senderUserId: String?
    val body: String?
    val created: Date
    val attachment: AttachmentRealmModel?
    val reply: Reply?
    val mentions: Mentions?
    val messageHints: MessageHintsRealmModel?
    val chatId: ChatId

    /**
     * Overriding eventMessage or stanzaId is enough to change isEvent or hasStanzaId, since both
     * flags are derived from them.
     */
    val isEvent: Boolean
        get() = eventMessage != null
    val eventMessage: EventMessageWrapper?
        get() = null

    val isReply: Boolean
        get() = reply != null

    val isInvisible: Boolean
        get() = false

    val isDeleted: Boolean
        get() = false

    val isFailed: Boolean
        get() = false

    val isMarkedAsRead: Boolean
        get() = false

    val hasStanzaId: Boolean
        get() = stanzaId != null

    val stanzaId: String?
        get() = null

    val queryId: String?
        get() = null

    /**
     * Null hints, or a null hideReceipts value, count as not hiding receipts.
     */
    val hideReceipts: Boolean
        get() = messageHints?.hideReceipts == true

    val receiptState: MessageReceiptStateDTO?
        get() = null

}
