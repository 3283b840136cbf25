/*
 * Immutable chat message record where only the chat JID is required; every other field has a
 * default, so a caller sets just the fields it has.
 */
package ch.beekeeper.features.chat.xmpp.dto

import ch.beekeeper.features.chat.xmpp.stanzas.extensions.FileAttachment
import java.util.Date

data class MessageDTO(
  val chat: JID,
  val stanzaId: String? = null,
  val queryId: String? = null,
  val sender: JID? = null,
  val body: String? = null,
  val fileAttachment: FileAttachment? = null,
  val eventMessage: EventMessageDTO? = null,
  val created: Date = Date(),
  val reply: ReplyDTO? = null,
  val receiptState: MessageReceiptStateDTO = MessageReceiptStateDTO.NOT_READ,
  val inboxSnippet: InboxSnippetDTO? = null,
  val isMarkedAsRead: Boolean = false,
  val isDeleted: Boolean = false,
  val isInvisible: Boolean = false,
  val messageHints: MessageHintsDTO? = null,
  val mentions: MentionsDTO? = null,
)
