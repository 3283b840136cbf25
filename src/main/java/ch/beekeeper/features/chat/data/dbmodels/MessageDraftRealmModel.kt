package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The unsent text (HTML) and reply of a chat, restored when the chat is opened again.
 */
open class MessageDraftRealmModel(
    chatId: ChatId = ChatId.EMPTY,
    var messageBody: String = "",
    reply: Reply? = null,
) : RealmObject() {

    @PrimaryKey
    private var serializedChatId: String = chatId.toString()

    private var serializedReply: String? = reply?.serialize()

    val chatId: ChatId
        get() = ChatId.fromString(serializedChatId)

    val reply: Reply?
        get() = Reply.deserialize(serializedReply)
}
