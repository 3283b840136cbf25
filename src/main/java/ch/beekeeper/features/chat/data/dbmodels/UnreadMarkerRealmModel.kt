package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.database.model.SessionUpdatable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * The unread marker of a chat as known in the XMPP session [sessionId]; a marker from an older
 * session is fetched again before it is trusted.
 */
open class UnreadMarkerRealmModel(
    chatId: ChatId = ChatId.EMPTY,
    var lastReadMessageStanzaId: String? = null,
    var lastReadMessageTimestamp: Date? = null,
    override var sessionId: String = "",
) : RealmObject(), SessionUpdatable {

    @PrimaryKey
    private var serializedChatId: String = chatId.toString()

    val chatId: ChatId
        get() = ChatId.fromString(serializedChatId)

    companion object {
        const val FIELD_SERIALIZED_CHAT_ID = "serializedChatId"
    }
}
