package ch.beekeeper.features.chat.xmpp.dto

import java.util.Date

/**
 * The last message the user read in the chat [jid]; both values are null when none was read.
 */
data class UnreadMarkerDTO(
    val jid: JID,
    val stanzaId: String?,
    val timestamp: Date?,
)

/**
 * The unread marker as the inbox delivers it, before the chat it belongs to is known.
 */
data class SimpleUnreadMarkerDTO(
    val messageId: String?,
    val messageTimestamp: Date?,
)
