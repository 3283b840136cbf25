package ch.beekeeper.features.chat.xmpp.dto

/**
 * Receipts stay visible unless hideReceipts is set true.
 */
data class MessageHintsDTO(
  val hideReceipts: Boolean = false,
)
