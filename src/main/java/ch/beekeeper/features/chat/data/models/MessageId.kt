package ch.beekeeper.features.chat.data.models

import ch.beekeeper.features.chat.xmpp.dto.ChatId

/**
 * Identifies a message within its chat: by its server stanza id once sent, by its query (origin)
 * id while only stored locally.
 */
data class MessageId(
    val chatId: ChatId,
    val stanzaId: String?,
    val queryId: String? = null,
) {

    override fun toString(): String = "$chatId$SEPARATOR$stanzaId$SEPARATOR$queryId"

    companion object {
        private const val SEPARATOR = "|"
        private const val NULL = "null"

        fun fromString(messageId: String): MessageId {
            val parts = messageId.split(SEPARATOR)
            require(parts.size == 3) { "Not a valid message ID" }
            return MessageId(
                chatId = ChatId.fromString(parts[0]),
                stanzaId = parts[1].takeUnless { it == NULL },
                queryId = parts[2].takeUnless { it == NULL },
            )
        }
    }
}
