/*
 * Splits a message's receipts into read and unread lists, both empty by default.
 */
package ch.beekeeper.features.chat.xmpp.dto

import java.util.Date
import org.jxmpp.jid.Jid

data class MessageDetailsDTO(
  val readList: List<ReceiptDTO> = emptyList(),
  val unreadList: List<ReceiptDTO> = emptyList(),
) {
  data class ReceiptDTO(val timestamp: Date?, val userJid: Jid?)
}
