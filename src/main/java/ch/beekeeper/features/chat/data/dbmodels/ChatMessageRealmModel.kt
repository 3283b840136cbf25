/*
 * Persists a chat message as a Realm row, storing values Realm can't hold directly as strings. The
 * constructor arguments chatId, eventMessage, reply, receiptState and mentions are converted once
 * in init into their serialized fields. The public properties then decode those fields on every
 * read. The primary key is the text form of a MessageId built from chatId, stanzaId and queryId,
 * so these three values fix the row's identity when the object is constructed.
 */
package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.features.chat.data.models.EventMessageWrapper
import ch.beekeeper.features.chat.data.models.Mentions
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptStateDTO
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.utils.extensions.toJson
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import com.google.gson.reflect.TypeToken
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import java.util.Date
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

open class ChatMessageRealmModel(
    @Index override var stanzaId: String? = null,
    chatId: ChatId = ChatId.EMPTY,
    override var senderUserId: String? = null,
    override var body: String? = null,
    override var attachment: AttachmentRealmModel? = null,
    eventMessage: EventMessageWrapper? = null,
    @Index override var created: Date = Date(),
    reply: Reply? = null,
    override var messageHints: MessageHintsRealmModel? = null,
    override var queryId: String? = "",
    receiptState: MessageReceiptStateDTO? = null,
    override var isMarkedAsRead: Boolean = false,
    override var isDeleted: Boolean = false,
    override var isInvisible: Boolean = false,
    mentions: Mentions? = null,
) : RealmObject(), Updatable, ChatMessage {

    /**
     * Primary key: the string form of MessageId(chatId, stanzaId, queryId) set in init. Messages
     * with the same three values map to the same row.
     */
    @PrimaryKey
    private lateinit var serializedMessageId: String

    @Index
    private lateinit var serializedChatId: String

    /**
     * Parsed from the stored string on every access, not cached.
     */
    override val chatId: ChatId
        get() = ChatId.fromString(serializedChatId)

    /**
     * Stored as JSON through Gson. Each read decodes the JSON again, and setting null clears the
     * stored text.
     */
    override var eventMessage: EventMessageWrapper?
        get() = serializedEventMessage?.run { GsonUtil.gson.fromJson(this, object : TypeToken<EventMessageWrapper?>() {}.type) }
        set(value) { serializedEventMessage = value?.toJson() }

    /**
     * Ignored by Realm so the lazy delegate is not persisted. It is parsed from
     * serializedMessageId once per instance.
     */
    @delegate:Ignore
    override val id: MessageId by lazy { MessageId.fromString(serializedMessageId) }

    private var mentionList: RealmList<String>? = null
    /**
     * User ids are stored as a RealmList and returned as a set, so duplicate ids collapse into
     * one.
     */
    override val mentions: Mentions? get() = mentionList?.let { Mentions(it.toSet()) }

    private var serializedEventMessage: String? = null

    private var serializedReceiptState: String? = null
    /**
     * The setter stores value.toString(). The getter passes the stored text, which may be null, to
     * MessageReceiptStateDTO.parse.
     */
    override var receiptState: MessageReceiptStateDTO
        get() = MessageReceiptStateDTO.parse(serializedReceiptState)
        set(value) { serializedReceiptState = value.toString() }

    private var serializedReply: String? = null
    override val reply: Reply? get() = Reply.deserialize(serializedReply)

    /**
     * Checks only that a serialized reply exists, without decoding it.
     */
    override val isReply: Boolean get() = serializedReply != null

    override var cacheTimestamp: Long = 0L

    /**
     * Fixed at ten minutes for every message.
     */
    override val maxCacheAge: Duration get() = 10.minutes

    init {
        serializedMessageId = ""
        serializedChatId = ""

        // Built from the constructor's stanzaId and queryId. Changing those properties later does
        // not update the key.
        serializedMessageId = MessageId(chatId, stanzaId, queryId).toString()
        serializedChatId = chatId.toString()
        serializedEventMessage = eventMessage?.toJson()
        serializedReceiptState = receiptState?.toString()
        serializedReply = reply?.serialize()
        // The user ids are spread into a RealmList. Null mentions leave the list null.
        mentionList = mentions?.let { RealmList(*it.userIds.toTypedArray()) }
    }

    override fun toString(): String {
        return "Message[id=$id, sender=$senderUserId, body=\"$body\"]"
    }

    companion object {
        /**
         * Field names for Realm queries. They must match the property names above.
         */
        const val FIELD_STANZA_ID = "stanzaId"
        const val FIELD_CREATED = "created"
        const val FIELD_SENDER_USER_ID = "senderUserId"
        const val FIELD_IS_INVISIBLE = "isInvisible"

        const val FIELD_SERIALIZED_MESSAGE_ID = "serializedMessageId"
        const val FIELD_SERIALIZED_CHAT_ID = "serializedChatId"
    }
}
