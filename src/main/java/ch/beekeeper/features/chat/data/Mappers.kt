/*
 * Converts chat data between XMPP and REST DTOs, Realm database models and domain models. Incoming
 * messages pass through MessageDTO.toRealmModel, which uses a JIDTranslator to turn chat and
 * sender JIDs into ids and maps the nested attachment, hints, reply and mentions. Group chat
 * members go from DTO to Realm model to domain model. Typing states map both ways between the
 * domain enum and Smack's ChatState. The id-collecting properties gather the user ids and reply
 * stanza ids that a set of stored messages refers to.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.clients.shared.sdk.components.files.models.MediaVersion
import ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel
import ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel
import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.features.chat.data.mappers.toDomainModel
import ch.beekeeper.features.chat.data.models.GroupChatMember
import ch.beekeeper.features.chat.data.models.Mentions
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.data.models.TypingNotification
import ch.beekeeper.features.chat.extensions.toChatId
import ch.beekeeper.features.chat.xmpp.JIDTranslator
import ch.beekeeper.features.chat.xmpp.dto.MentionsDTO
import ch.beekeeper.features.chat.xmpp.dto.MessageDTO
import ch.beekeeper.features.chat.xmpp.dto.MessageHintsDTO
import ch.beekeeper.features.chat.xmpp.dto.TypingNotification as TypingNotificationDTO
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.FileAttachment
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import org.jivesoftware.smackx.chatstates.ChatState

fun GroupChatMemberRealmModel.toGroupChatMember(): GroupChatMember =
    GroupChatMember(
        userId = userId,
        groupChatId = groupChatId,
        role = GroupChatMember.Role.parse(role.toString()),
    )

fun List<GroupChatMemberRealmModel>.toGroupChatMembers(): List<GroupChatMember> =
    map(GroupChatMemberRealmModel::toGroupChatMember)

/**
 * The member's permissions are flattened into three booleans, one per operation name checked with
 * hasOperation. groupChatId comes from the caller and is stamped on every member.
 */
fun GroupChatMemberDTO.toRealmModel(groupChatId: String): GroupChatMemberRealmModel =
    GroupChatMemberRealmModel(
        userId = userId,
        groupChatId = groupChatId,
        role = role,
        canRemove = hasOperation("remove"),
        canGrantAdmin = hasOperation("grant_admin"),
        canRevokeAdmin = hasOperation("revoke_admin"),
    )

fun List<GroupChatMemberDTO>.toRealmModels(groupChatId: String): List<GroupChatMemberRealmModel> =
    map { it.toRealmModel(groupChatId) }

/**
 * Optional parts stay null when absent. senderUserId is null only when there is no sender JID.
 */
fun MessageDTO.toRealmModel(jidTranslator: JIDTranslator): ChatMessageRealmModel =
    ChatMessageRealmModel(
        stanzaId = stanzaId,
        chatId = chat.toChatId(jidTranslator),
        senderUserId = sender?.let { jidTranslator.getUserIdFromJID(it) },
        body = body,
        attachment = fileAttachment?.toRealmModel(),
        eventMessage = eventMessage?.toDomainModel(),
        created = created,
        reply = reply?.let {
            // The reply sender is translated without a null check, unlike the message sender
            // above.
            Reply(
                stanzaId = it.stanzaId,
                senderUserId = jidTranslator.getUserIdFromJID(it.sender),
            )
        },
        messageHints = messageHints?.toRealmModel(),
        queryId = queryId,
        receiptState = receiptState,
        isMarkedAsRead = isMarkedAsRead,
        isDeleted = isDeleted,
        isInvisible = isInvisible,
        mentions = mentions?.toMentions(),
    )

fun Collection<MessageDTO>.toRealmModels(jidTranslator: JIDTranslator): List<ChatMessageRealmModel> =
    map { it.toRealmModel(jidTranslator) }

/**
 * Gson deserializes the attachment payload straight into AttachmentRealmModel, so the model's
 * field names must match the payload's JSON keys. The anonymous TypeToken carries the target type.
 */
fun FileAttachment.toRealmModel(): AttachmentRealmModel {
    val json = (payload as? JsonObject)
    return GsonUtil.gson.fromJson(
        /* json = */ json, /* typeOfT = */ object : TypeToken<AttachmentRealmModel>() {}.type,
    )
}

fun MessageHintsDTO.toRealmModel(): MessageHintsRealmModel = MessageHintsRealmModel(hideReceipts)

fun MediaVersion.toAttachmentVersionDbModel() = AttachmentVersionRealmModel(
    url = url,
    name = name,
    width = width,
    height = height,
)

/**
 * The per-message sets are merged, so a user appearing in several messages ends up in the result
 * once.
 */
val Collection<ChatMessageRealmModel>.userIdsFromMessages: Set<String>
    get() = flatMap { it.userIdsFromMessage }.toSet()

/**
 * For example, a message from "u1" whose event message names "u1" and "u2" and which replies to
 * "u3" yields {"u1", "u2", "u3"}. A missing sender, event or reply adds nothing.
 */
val ChatMessageRealmModel.userIdsFromMessage: Set<String>
    get() = listOfNotNull(senderUserId)
        .plus(eventMessage?.toEventMessage()?.userIds.orEmpty())
        .plus(reply?.senderUserId)
        .filterNotNull()
        .toSet()

/**
 * Messages without a reply are skipped, and repeated reply targets collapse into one entry.
 */
val Collection<ChatMessageRealmModel>.replyStanzaIdsFromMessages: Set<String>
    get() = mapNotNull { it.reply?.stanzaId }.toSet()

/**
 * The when is exhaustive over the enum, so adding a State breaks compilation here until it is
 * mapped.
 */
fun TypingNotification.State.toChatState() = when (this) {
    TypingNotification.State.COMPOSING -> ChatState.composing
    TypingNotification.State.PAUSED -> ChatState.paused
}

fun TypingNotificationDTO.toTypingNotification(jidTranslator: JIDTranslator): TypingNotification =
    TypingNotification(
        state = when (chatState) {
            // Every Smack state other than composing, such as active, inactive or gone, becomes
            // PAUSED.
            ChatState.composing -> TypingNotification.State.COMPOSING
            else -> TypingNotification.State.PAUSED
        },
        userId = jidTranslator.getUserIdFromJID(user),
    )

/**
 * Only the ids are kept, and mentioning the same user twice yields one entry.
 */
fun MentionsDTO.toMentions() = Mentions(
    userIds = users.map(MentionsDTO.User::id).toSet(),
)
