/*
 * Inbox change addressed by JID that carries archive, mute date and read state together.
 */
package ch.beekeeper.features.chat.xmpp.dto

import java.util.Date

data class InboxItemUpdate(
    val jid: JID,
    val archive: Boolean,
    val mute: Date?,
    val read: Boolean
)
