/*
 * Persists the translated body of one chat message, keyed by the text form of MessageId(chatId,
 * stanzaId) with no queryId. The chat id is kept as its string form for indexed lookups.
 */
package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import java.util.Date

open class ChatMessageTranslationRealmModel(
    @Index var stanzaId: String = "",
    chatId: ChatId = ChatId.EMPTY,
    var body: String = "",
    var created: Date = Date(),
) : RealmObject() {

    @PrimaryKey
    lateinit var serializedMessageId: String

    @Index
    lateinit var serializedChatId: String

    init {
        serializedMessageId = ""
        serializedChatId = ""

        // Built from the constructor values only. Reassigning stanzaId later leaves the key
        // unchanged.
        serializedMessageId = MessageId(chatId, stanzaId).toString()
        serializedChatId = chatId.toString()
    }

    /**
     * An empty body, which is the default, is reported as in progress.
     */
    val isInProgress: Boolean
        get() = body.isEmpty()

    companion object {
        // Field names for Realm queries. They must match the property names.
        const val FIELD_STANZA_ID = "stanzaId"
        const val FIELD_CREATED = "created"
        const val FIELD_SERIALIZED_MESSAGE_ID = "serializedMessageId"
        const val FIELD_SERIALIZED_CHAT_ID = "serializedChatId"
    }
}
