package ch.beekeeper.features.chat.xmpp.dto

/**
 * Pairs a stanza ID with its new marked-as-read flag.
 */
data class MessageMarkAsReadUpdate(
  val stanzaId: String,
  val isMarkedAsRead: Boolean,
)
