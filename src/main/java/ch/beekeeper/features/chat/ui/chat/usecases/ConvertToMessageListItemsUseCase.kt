package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.data.mappers.toFileAttachment
import ch.beekeeper.features.chat.data.mappers.toMedium
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.features.chat.ui.chat.models.MessageSpacing
import ch.beekeeper.features.chat.ui.chat.models.MessageTranslation
import ch.beekeeper.features.chat.ui.chat.utils.RepliedMessageMapper
import ch.beekeeper.features.chat.ui.chat.viewmodels.getMessageReceiptState
import ch.beekeeper.features.chat.ui.chat.viewmodels.toLocalizable
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentStatus
import ch.beekeeper.sdk.ui.utils.TimestampFormatType
import ch.beekeeper.sdk.ui.utils.extensions.toHtmlLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.utils.localization.TimestampLocalizable
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes

/**
 * Turns the messages of a chat, oldest first, into the items of the message list: a time separator
 * before the first message of each day, the unread marker after the last read message (before the
 * first message of others when none was read), and the messages grouped by sender.
 */
class ConvertToMessageListItemsUseCase @Inject constructor(
    private val featureFlags: FeatureFlags,
    private val preferences: UserPreferences,
    private val repliedMessageMapper: RepliedMessageMapper,
) : ParamsUseCase<ConvertToMessageListItemsUseCase.Params, List<MessageListItem>>() {

    data class Params(
        val messages: List<ChatMessage>,
        val stableIdLookup: (ChatMessage) -> String,
        val fileDownloads: Map<Uri, FileAttachmentStatus>,
        val translations: Map<String, MessageTranslation>,
        val userProfileLookup: (String) -> SimpleProfileRealmModel?,
        val replyMessageLookup: (String) -> ChatMessage?,
        val isGroupChat: Boolean,
        val selectedMessagesStableIds: Set<String>,
        val lastReadMessageStanzaId: String?,
        val highlightedMessageStanzaId: String?,
    )

    override fun buildUseCase(params: Params): List<MessageListItem> {
        val currentUserId = preferences.userId
        val videosEnabled = featureFlags.canSendVideosInChats()
        val messages = params.messages.filter { !it.isInvisible }.sortedBy { it.created }
        val items = mutableListOf<MessageListItem>()
        val lastReadIndex = messages.indexOfLast { it.stanzaId != null && it.stanzaId == params.lastReadMessageStanzaId }
        // With no message read yet, the marker goes before the first message of others.
        val firstUnreadIndex = if (params.lastReadMessageStanzaId == null) messages.indexOfFirst { it.senderUserId != currentUserId } else -1
        messages.forEachIndexed { index, message ->
            val previous = messages.getOrNull(index - 1)
            val next = messages.getOrNull(index + 1)
            val created = message.created ?: Date()
            if (previous == null || !isSameDay(previous.created, created)) {
                items += MessageListItem.TimeSeparator(created, TimestampLocalizable(created, TimestampFormatType.LONG_DEFAULT))
            }
            if (index == firstUnreadIndex) items += MessageListItem.UnreadMarker(isHidden = false)
            items += toItem(params, message, previous, next, currentUserId, videosEnabled)
            if (index == lastReadIndex && messages.drop(index + 1).any { it.senderUserId != currentUserId }) {
                items += MessageListItem.UnreadMarker(isHidden = false)
            }
        }
        return items
    }

    private fun toItem(
        params: Params,
        message: ChatMessage,
        previous: ChatMessage?,
        next: ChatMessage?,
        currentUserId: String,
        videosEnabled: Boolean,
    ): MessageListItem {
        val stableId = params.stableIdLookup(message)
        val messageId = message.id ?: error("Message without id")
        message.eventMessage?.takeIf { message.isEvent }?.let { eventMessage ->
            return MessageListItem.EventMessage(stableId, messageId, eventMessage.toLocalizable(params.userProfileLookup))
        }
        val created = message.created ?: Date()
        val translation = message.stanzaId?.let { params.translations[it] }
        val body: Localizable = when {
            message.isDeleted -> StringResLocalizable(R.string.chat_message_deleted)
            translation is MessageTranslation.Translated -> translation.body.toHtmlLocalizable()
            else -> message.body?.toHtmlLocalizable() ?: Localizable.EMPTY
        }
        val isSelected = stableId in params.selectedMessagesStableIds
        val isFailed = message.isFailed
        val showTime = isSelected || next == null || !isSameGroup(message, next)
        val formattedTime: Localizable = TimestampLocalizable(created, TimestampFormatType.SHORT_ALWAYS_SHOW_TIME)
        val tip: Localizable = if (isFailed) StringResLocalizable(R.string.error_message_failed_to_send) else Localizable.EMPTY
        val repliedMessage = repliedMessageMapper.toRepliedMessage(
            replyStanzaId = message.reply?.stanzaId,
            messageLookup = params.replyMessageLookup,
            profileLookup = params.userProfileLookup,
            type = RepliedMessageMapper.Type.REPLIED,
        )
        val medium = if (message.isDeleted) null else message.attachment?.toMedium(videosEnabled)
        val fileAttachment = if (message.isDeleted) null else message.attachment?.toFileAttachment(videosEnabled, params.fileDownloads)
        val topSpacing = getSpacing(previous, message)
        val bottomSpacing = getSpacing(message, next)
        val highlighted = message.stanzaId != null && message.stanzaId == params.highlightedMessageStanzaId
        val translationLabel = if (translation is MessageTranslation.Translated) StringResLocalizable(R.string.label_translated) else null
        val isReplyable = !message.isDeleted && message.hasStanzaId
        return if (message.senderUserId == currentUserId) {
            MessageListItem.RegularMessage.SentMessage(
                stableId = stableId,
                messageId = messageId,
                body = body,
                medium = medium,
                fileAttachment = fileAttachment,
                repliedMessage = repliedMessage,
                useLinkColorBackground = false,
                italic = message.isDeleted,
                highlighted = highlighted,
                time = created,
                showTime = showTime,
                formattedTime = formattedTime,
                showTip = isFailed,
                tip = tip,
                topSpacing = topSpacing,
                bottomSpacing = bottomSpacing,
                translationLabel = translationLabel,
                isReplyable = isReplyable,
                messageReceiptState = getMessageReceiptState(
                    receiptState = message.receiptState.takeIf { message.hasStanzaId },
                    isFailed = isFailed,
                    areChatMessageReceiptsEnabled = featureFlags.areChatMessageReceiptsEnabled(),
                    forceHidingReceipts = message.hideReceipts,
                    isDeleted = message.isDeleted,
                ),
            )
        } else {
            val sender = message.senderUserId?.let(params.userProfileLookup)
            val isFirstOfGroup = previous == null || !isSameGroup(previous, message)
            val isLastOfGroup = next == null || !isSameGroup(message, next)
            MessageListItem.RegularMessage.ReceivedMessage(
                stableId = stableId,
                messageId = messageId,
                body = body,
                medium = medium,
                fileAttachment = fileAttachment,
                repliedMessage = repliedMessage,
                useLinkColorBackground = false,
                italic = message.isDeleted,
                highlighted = highlighted,
                time = created,
                showTime = showTime,
                formattedTime = formattedTime,
                showTip = false,
                tip = tip,
                topSpacing = topSpacing,
                bottomSpacing = bottomSpacing,
                translationLabel = translationLabel,
                isReplyable = isReplyable,
                sender = if (params.isGroupChat && isFirstOfGroup) sender?.displayName?.let { StringResLocalizable(R.string.template_message_sender, it) } else null,
                avatar = sender?.let { MessageListItem.RegularMessage.ReceivedMessage.Avatar(it.getAvatarUrl(), it.isSuspended, it.isDeleted) },
                showAvatar = params.isGroupChat && isLastOfGroup,
            )
        }
    }

    private fun getSpacing(first: ChatMessage?, second: ChatMessage?): MessageSpacing = when {
        first == null || second == null || !isSameGroup(first, second) -> MessageSpacing.DIFFERENT_GROUPS
        isWithinGap(first.created, second.created) -> MessageSpacing.SAME_GROUP_SMALL_TIME_GAP
        else -> MessageSpacing.SAME_GROUP_LARGE_TIME_GAP
    }

    private fun isSameGroup(first: ChatMessage, second: ChatMessage): Boolean =
        !first.isEvent && !second.isEvent && first.senderUserId == second.senderUserId &&
            isSameDay(first.created, second.created)

    private fun isWithinGap(first: Date?, second: Date?): Boolean =
        first != null && second != null && second.time - first.time < GROUP_TIME_GAP.inWholeMilliseconds

    private fun isSameDay(first: Date?, second: Date?): Boolean {
        if (first == null || second == null) return false
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    companion object {
        private val GROUP_TIME_GAP = 5.minutes
    }
}
