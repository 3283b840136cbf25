package ch.beekeeper.features.chat.data.mappers

import ch.beekeeper.clients.shared.sdk.components.messages.models.MessageReceipts
import ch.beekeeper.features.chat.data.dbmodels.InboxItemAttachmentInfoRealmModel
import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.data.dbmodels.UnreadMarkerRealmModel
import ch.beekeeper.features.chat.data.models.InboxBinPage
import ch.beekeeper.features.chat.data.models.InboxItem
import ch.beekeeper.features.chat.data.models.InboxItemAttachmentInfo
import ch.beekeeper.features.chat.data.models.LastCurrentUserMention
import ch.beekeeper.features.chat.data.models.UnreadMarker
import ch.beekeeper.features.chat.extensions.toChatId
import ch.beekeeper.features.chat.extensions.toDTO
import ch.beekeeper.features.chat.xmpp.JIDTranslator
import ch.beekeeper.features.chat.xmpp.JIDUtil
import ch.beekeeper.features.chat.xmpp.dto.InboxBinPageDTO
import ch.beekeeper.features.chat.xmpp.dto.InboxItemDTO
import ch.beekeeper.features.chat.xmpp.dto.InboxPage
import ch.beekeeper.features.chat.xmpp.dto.InboxPageDTO
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.dto.LastCurrentUserMentionDTO
import ch.beekeeper.features.chat.xmpp.dto.MessageDTO
import ch.beekeeper.features.chat.xmpp.dto.MessageDetailsDTO
import ch.beekeeper.features.chat.xmpp.dto.UnreadMarkerDTO
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.InboxItemResult
import java.util.Date
import kotlinx.datetime.Instant

internal fun InboxItemRealmModel.toDomainModel() = InboxItem(
    chatId = chatId,
    updated = updated,
    snippetBody = snippetBody,
    snippetAttachmentInfo = snippetAttachment?.toDomainModel(),
    snippetEventMessage = snippetEventMessage,
    snippetSenderUserId = snippetSenderUserId,
    snippetStanzaId = snippetStanzaId,
    snippetIsDeleted = snippetIsDeleted,
    lastMessageStanzaId = lastMessageStanzaId,
    unreadMessageCount = unreadMessageCount,
    isArchived = isArchived,
    mutedUntil = mutedUntil,
    unreadMarker = unreadMarker?.toDomainModel(),
    lastCurrentUserMention = lastCurrentUserMention,
    hasDirtyMetadata = hasDirtyMetadata,
)

internal fun List<InboxItemRealmModel>.toDomainModels() = map { it.toDomainModel() }

internal fun InboxItemAttachmentInfoRealmModel.toDomainModel() =
    InboxItemAttachmentInfo(usageType, mediaType, duration, thumbnailsCount)

internal fun InboxItemAttachmentInfo.toDbModel() =
    InboxItemAttachmentInfoRealmModel(usageType, mediaType, duration, thumbnailsCount)

internal fun UnreadMarkerRealmModel.toDomainModel() =
    UnreadMarker(chatId, lastReadMessageStanzaId, lastReadMessageTimestamp)

internal fun UnreadMarker.toDbModel(sessionId: String) =
    UnreadMarkerRealmModel(chatId, lastReadMessageStanzaId, lastReadMessageTimestamp, sessionId)

/**
 * The unread markers delivered with the inbox belong to the XMPP session [sessionId].
 */
internal fun InboxItem.toDbModel(sessionId: String) = InboxItemRealmModel(
    chatId = chatId,
    updated = updated,
    snippetBody = snippetBody,
    snippetAttachment = snippetAttachmentInfo?.toDbModel(),
    snippetEventMessage = snippetEventMessage,
    snippetSenderUserId = snippetSenderUserId,
    snippetStanzaId = snippetStanzaId,
    snippetIsDeleted = snippetIsDeleted,
    lastMessageStanzaId = lastMessageStanzaId,
    unreadMessageCount = unreadMessageCount,
    isArchived = isArchived,
    mutedUntil = mutedUntil,
    unreadMarker = unreadMarker?.toDbModel(sessionId),
    lastCurrentUserMention = lastCurrentUserMention,
    hasDirtyMetadata = hasDirtyMetadata,
)

internal fun List<InboxItem>.toDbModels(sessionId: String) = map { it.toDbModel(sessionId) }

internal fun InboxItemDTO.toDomainModel(archive: Boolean, jidTranslator: JIDTranslator): InboxItem {
    val chatId = snippet.chat.toChatId(jidTranslator)
    return InboxItem(
        chatId = chatId,
        updated = updated,
        snippetBody = snippet.body,
        snippetAttachmentInfo = snippet.fileAttachment?.snippetAttachment,
        snippetEventMessage = snippet.eventMessage?.toDomainModel(),
        snippetSenderUserId = snippet.sender?.let { jidTranslator.getUserIdFromJID(it) },
        snippetStanzaId = snippet.stanzaId,
        snippetIsDeleted = snippet.isDeleted,
        lastMessageStanzaId = lastMessageStanzaId,
        unreadMessageCount = unreadMessageCount,
        isArchived = archive,
        mutedUntil = mutedUntil,
        unreadMarker = unreadMarker?.let { UnreadMarker(chatId, it.stanzaId, it.timestamp) },
        lastCurrentUserMention = lastCurrentUserMention?.let { LastCurrentUserMention(it.timestamp) },
    )
}

internal fun List<InboxItemDTO>.toDomainModels(archive: Boolean, jidTranslator: JIDTranslator) =
    map { it.toDomainModel(archive, jidTranslator) }

internal fun InboxPageDTO.toDomainModel(archive: Boolean, jidTranslator: JIDTranslator) = InboxPage(
    inboxItems = inboxItems.toDomainModels(archive, jidTranslator),
    hasMore = hasMore,
    pageId = pageId,
)

internal fun InboxBinPageDTO.toDomainModel() = InboxBinPage(ids = ids, hasMore = hasMore, pageId = pageId)

/**
 * Null when the chat of the snippet cannot be told from its sender and recipient.
 */
internal fun InboxItemResult.toDTO(currentUserJID: JID?): InboxItemDTO? {
    val sender = JIDUtil.getSenderJID(isGroupChat, fromJid)
    val chat = JIDUtil.getChatJID(
        sender = sender,
        recipient = JIDUtil.getRecipientJID(isGroupChat, toJid),
        groupChat = JIDUtil.getGroupChatJID(isGroupChat, fromJid),
        currentUserJID = currentUserJID,
    ) ?: return null
    return InboxItemDTO(
        unreadMessageCount = unreadMessageCount,
        snippet = MessageDTO(
            chat = chat,
            stanzaId = snippetStanzaId,
            sender = sender,
            body = snippetBody,
            fileAttachment = snippetAttachment,
            eventMessage = snippetEventMessage?.toDTO(),
            created = stamp ?: Date(),
            isDeleted = snippetIsDeleted,
            mentions = snippetMentions?.toDTO(),
        ),
        mutedUntil = mutedUntil,
        unreadMarker = simpleUnreadMarker?.let { UnreadMarkerDTO(chat, it.messageId, it.messageTimestamp) },
        lastCurrentUserMention = lastCurrentUserMention?.let { LastCurrentUserMentionDTO(it.timestamp) },
        lastMessageStanzaId = lastMessageStanzaId,
    )
}

internal fun MessageDetailsDTO.toDomainModel(jidTranslator: JIDTranslator) =
    MessageReceipts(
        read = readList.mapNotNull { it.toReceipt(jidTranslator) },
        unread = unreadList.mapNotNull { it.toReceipt(jidTranslator) },
    )

private fun MessageDetailsDTO.ReceiptDTO.toReceipt(jidTranslator: JIDTranslator) =
    userJid?.let { jid ->
        MessageReceipts.Receipt(
            timestamp = timestamp?.let { Instant.fromEpochMilliseconds(it.time) },
            userId = jidTranslator.getUserIdFromJID(JID(jid.asBareJid().toString())),
        )
    }
