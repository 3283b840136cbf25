package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.features.chat.data.models.Mentions
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.models.OutgoingChatMessageStatus
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.features.chat.xmpp.dto.MessageAddon
import ch.beekeeper.sdk.core.utils.extensions.toJson
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import com.google.gson.reflect.TypeToken
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * A message the user wrote that waits to be sent; [messageStanzaId] becomes its query id, the id
 * the message is sent with.
 */
open class OutgoingChatMessageRealmModel(
    chatId: ChatId = ChatId.EMPTY,
    override var senderUserId: String? = null,
    override var body: String? = null,
    override var attachment: AttachmentRealmModel? = null,
    override var created: Date = Date(),
    reply: Reply? = null,
    messageStanzaId: String = "",
    var fileUploadId: String? = null,
    var thumbnailsFileUploadId: String? = null,
    outgoingChatStateAddons: List<ChatStateAddon>? = null,
    outgoingMessageAddons: List<MessageAddon>? = null,
    mentions: Mentions? = null,
    status: OutgoingChatMessageStatus = OutgoingChatMessageStatus.PENDING,
) : RealmObject(), ChatMessage {

    @PrimaryKey
    private var serializedMessageId: String = MessageId(chatId, null, messageStanzaId).toString()

    private var serializedChatId: String = chatId.toString()

    private var serializedStatus: Int = status.order

    private var serializedReply: String? = reply?.serialize()

    private var serializedChatStateAddons: String? = outgoingChatStateAddons?.toJson()

    private var serializedMessageAddons: String? = outgoingMessageAddons?.toJson()

    private var mentionList: RealmList<String>? = mentions?.let { RealmList(*it.userIds.toTypedArray()) }

    @delegate:Ignore
    override val id: MessageId by lazy { MessageId.fromString(serializedMessageId) }

    override val chatId: ChatId
        get() = ChatId.fromString(serializedChatId)

    override val queryId: String?
        get() = MessageId.fromString(serializedMessageId).queryId

    override val messageHints: MessageHintsRealmModel?
        get() = null

    override val reply: Reply?
        get() = Reply.deserialize(serializedReply)

    override val mentions: Mentions?
        get() = mentionList?.let { Mentions(it.toSet()) }

    fun isVisible(): Boolean = status != OutgoingChatMessageStatus.SENT

    var status: OutgoingChatMessageStatus
        get() = OutgoingChatMessageStatus.fromOrder(serializedStatus)
        set(value) {
            serializedStatus = value.order
        }

    override val isFailed: Boolean
        get() = status == OutgoingChatMessageStatus.FAILED

    val outgoingChatStateAddons: List<ChatStateAddon>?
        get() = serializedChatStateAddons?.let {
            GsonUtil.gson.fromJson(it, object : TypeToken<List<ChatStateAddon>>() {}.type)
        }

    val outgoingMessageAddons: List<MessageAddon>?
        get() = serializedMessageAddons?.let {
            GsonUtil.gson.fromJson(it, object : TypeToken<List<MessageAddon>>() {}.type)
        }
}
