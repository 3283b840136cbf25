package ch.beekeeper.features.chat.extensions

import ch.beekeeper.clients.shared.sdk.components.chats.InboxSyncMonitorType
import ch.beekeeper.features.chat.xmpp.JIDTranslator
import ch.beekeeper.features.chat.xmpp.JIDUtil
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.features.chat.xmpp.dto.EventMessageDTO
import ch.beekeeper.features.chat.xmpp.dto.InboxSnippetDTO
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.dto.MentionsDTO
import ch.beekeeper.features.chat.xmpp.dto.MessageHintsDTO
import ch.beekeeper.features.chat.xmpp.dto.ReplyDTO
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.EventMessage
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.InboxSnippet
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.Mentions
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.MessageHints
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.Reply
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.Retraction
import ch.beekeeper.sdk.core.utils.UrlRepository
import android.net.Uri
import io.reactivex.CompletableTransformer
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.filter.StanzaFilter
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.MessageBuilder
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smackx.message_fastening.element.FasteningElement
import org.jxmpp.jid.EntityBareJid
import org.jxmpp.jid.Jid
import org.jxmpp.jid.impl.JidCreate

fun XMPPConnection.addStanzaListener(listener: (Stanza) -> Unit) =
    addStanzaListener({ listener(it) }, StanzaFilter { true })

fun Message.send(channel: XMPPConnection) = channel.sendStanza(this)

fun MessageBuilder.send(channel: XMPPConnection) = build().send(channel)

fun Jid.toJID(): JID = JID(asBareJid().toString())

fun JID.toJid(): EntityBareJid = JidCreate.entityBareFrom(jidString)

fun getCurrentUserJID(connection: XMPPConnection): JID? = connection.user?.asBareJid()?.toJID()

fun Message.getBelongsToGroupChat(): Boolean = type == Message.Type.groupchat

fun Message.getSenderJID(): JID? = JIDUtil.getSenderJID(getBelongsToGroupChat(), from)

/**
 * The chat a message belongs to: the group chat, or the other user of a one-to-one chat.
 */
fun Message.getChatJID(currentUserJID: JID?): JID? = JIDUtil.getChatJID(
    sender = getSenderJID(),
    recipient = JIDUtil.getRecipientJID(getBelongsToGroupChat(), to),
    groupChat = JIDUtil.getGroupChatJID(getBelongsToGroupChat(), from),
    currentUserJID = currentUserJID,
)

/**
 * The id of the message this message retracts, if it is a retraction.
 */
fun Message.getRetractedStanzaId(): String? =
    (getExtensionElement(FasteningElement.ELEMENT, FasteningElement.NAMESPACE) as? FasteningElement)
        ?.takeIf { element -> element.wrappedPayloads.any { it.elementName == Retraction.ELEMENT } }
        ?.referencedStanzasOriginId
        ?.id

fun JID.toChatId(jidTranslator: JIDTranslator): ChatId =
    if (jidTranslator.isGroupChatJID(this)) {
        ChatId.GroupChatId(jidTranslator.getGroupChatIdFromJID(this))
    } else {
        ChatId.UserChatId(jidTranslator.getUserIdFromJID(this))
    }

fun ChatId.toJid(jidTranslator: JIDTranslator): JID = when (this) {
    is ChatId.UserChatId -> jidTranslator.getJIDForUserId(userId)
    is ChatId.GroupChatId -> jidTranslator.getJIDForGroupChat(groupChatId)
}

fun Collection<ChatId>.toJIDs(jidTranslator: JIDTranslator): List<JID> = map { it.toJid(jidTranslator) }

val ChatId.url: Uri
    get() = when (this) {
        is ChatId.UserChatId -> UrlRepository.oneOnOneChatUrl(userId)
        is ChatId.GroupChatId -> UrlRepository.groupChatUrl(groupChatId)
    }

fun List<ChatStateAddon>.hasAddon(type: String): Boolean = any { it.type == type }

fun List<ChatStateAddon>.getAddon(type: String): ChatStateAddon? = firstOrNull { it.type == type }

/**
 * Reports the sync as started while the completable runs and as synced once it completes.
 */
fun InboxSyncMonitorType.getSyncingTransformer(): CompletableTransformer = CompletableTransformer { upstream ->
    upstream
        .doOnSubscribe { updateSyncState(InboxSyncMonitorType.SyncState.STARTED) }
        .doOnComplete { updateSyncState(InboxSyncMonitorType.SyncState.SYNCED) }
        .doOnError { updateSyncState(InboxSyncMonitorType.SyncState.OUT_OF_SYNC) }
}

internal fun EventMessage.toDTO() = EventMessageDTO(type = type, payload = payload)

internal fun Reply.toDTO() = ReplyDTO(stanzaId = id, sender = to.toJID())

internal fun InboxSnippet.toDTO() = InboxSnippetDTO(
    unarchive = unarchive,
    updateTimestamp = updateTimestamp,
    incrementUnreadCount = incrementUnreadCount,
    updateContent = updateContent,
)

internal fun MessageHints.toDTO() = MessageHintsDTO(hideReceipts = hideReceipts)

internal fun Mentions.toDTO() = MentionsDTO(users = users.map { MentionsDTO.User(it.id, it.jid?.toJID()) }.toSet())

internal fun MentionsDTO.toExtension() = Mentions(users = users.map { Mentions.User(it.id, it.JID?.toJid()) }.toSet())
