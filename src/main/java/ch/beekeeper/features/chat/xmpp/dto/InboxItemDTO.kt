/*
 * Inbox entry built around a snippet message, with an unread count defaulting to zero and optional
 * mute, marker and mention data.
 */
package ch.beekeeper.features.chat.xmpp.dto

import java.util.Date

data class InboxItemDTO(
    val unreadMessageCount: Int = 0,
    val snippet: MessageDTO,
    val mutedUntil: Date? = null,
    val unreadMarker: UnreadMarkerDTO? = null,
    val lastCurrentUserMention: LastCurrentUserMentionDTO? = null,
    val lastMessageStanzaId: String? = null
) {
    /**
     * Read from snippet.created on each access rather than stored.
     */
    val updated: Date
        get() = snippet.created
}
