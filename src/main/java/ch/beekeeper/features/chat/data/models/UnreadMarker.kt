package ch.beekeeper.features.chat.data.models

import ch.beekeeper.features.chat.xmpp.dto.ChatId
import java.util.Date

/**
 * The last message the user has read in a chat; messages after it are unread.
 */
data class UnreadMarker(
    val chatId: ChatId,
    val lastReadMessageStanzaId: String?,
    val lastReadMessageTimestamp: Date?,
)
