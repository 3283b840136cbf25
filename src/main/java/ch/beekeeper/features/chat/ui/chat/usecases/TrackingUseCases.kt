/*
 * Reports chat events to ChatAnalytics through use cases that each turn a Params value into a
 * Completable in buildUseCase. Three of them first load chat metadata from
 * TrackingHelper.getChatMeta, in two cases zipped with member ids or a stored message. They then
 * call analytics inside Completable.fromAction and end in onErrorComplete, so lookup or tracking
 * failures finish quietly. The admin-rights tracker loads nothing and swallows no errors.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.data.dbmodels.innerText
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.LinkUtils
import ch.beekeeper.sdk.core.utils.html.utils.getHtmlTags
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ly.iterative.itly.ChatClaimAdminRightsClicked

/**
 * Sends the chat-opened event with the chat's type and its muted, admin, archived and unread
 * flags.
 */
class TrackChatOpenedUseCase @Inject constructor(
    private val trackingHelper: TrackingHelper,
    private val chatAnalytics: ChatAnalytics,
) : CompletableParamsUseCase<TrackChatOpenedUseCase.Params>() {

    /**
     * Nothing is tracked unless the metadata Single succeeds, and onErrorComplete means this
     * Completable never emits an error.
     */
    override fun buildUseCase(params: Params): Completable =
        trackingHelper.getChatMeta(params.chatId)
            .flatMapCompletable { meta ->
                Completable.fromAction {
                    chatAnalytics.trackChatOpened(meta.chatType, meta.isMuted, meta.isAdmin, meta.isArchived, meta.isUnread)
                }
            }
            .onErrorComplete()

    data class Params(val chatId: ChatId)
}

/**
 * Tracks each message of others the user read.
 */
class TrackChatMessagesReadUseCase @Inject constructor(
    private val getChatMembersIdsUseCase: GetChatMembersIdsUseCase,
    private val trackingHelper: TrackingHelper,
    private val chatAnalytics: ChatAnalytics,
    private val featureFlags: FeatureFlags,
) : CompletableParamsUseCase<TrackChatMessagesReadUseCase.Params>() {

    /**
     * zip needs both the metadata and the member ids. If either lookup fails, no message is
     * tracked and the stream still completes.
     */
    override fun buildUseCase(params: Params): Completable = Single.zip(
        trackingHelper.getChatMeta(params.chatId),
        getChatMembersIdsUseCase(GetChatMembersIdsUseCase.Params(params.chatId)),
        ::Pair,
    ).flatMapCompletable { (meta, memberIds) ->
        Completable.fromAction {
            // Read once per call, so every message in the batch uses the same video flag.
            val videosEnabled = featureFlags.canSendVideosInChats()
            // One event is sent per message, and an empty list completes with no analytics call.
            params.messages.forEach { message ->
                val text = message.innerText.orEmpty()
                // With a null attachment, every file, image, voice and video flag is false and
                // mediaId is null.
                val attachment = message.attachment
                // Example: a null innerText gives bodyLength 0, and a null body gives an empty tag
                // set. Null mentions make all four mention flags false, because isNullOrEmpty is
                // true for null and each == true check fails.
                chatAnalytics.trackChatMessageRead(
                    chatId = params.chatId,
                    chatType = meta.chatType,
                    isMuted = meta.isMuted,
                    isAdmin = meta.isAdmin,
                    bodyLength = text.length,
                    containsFile = attachment?.isFileAttachment(videosEnabled) == true,
                    containsImage = attachment?.usageType == FileUsageType.ATTACHMENT_IMAGE,
                    containsVoiceRecording = attachment?.usageType == FileUsageType.VOICE_RECORDING,
                    containsAttachedVideo = attachment?.isVideoAsFileAttachment(videosEnabled) == true,
                    containsEmbeddedVideo = attachment?.isEmbeddedVideo(videosEnabled) == true,
                    mediaId = attachment?.id?.toString(),
                    linkCount = LinkUtils.parseLinks(text).size,
                    tags = message.body?.let { it.getHtmlTags() } ?: emptySet(),
                    isReply = message.isReply,
                    containsMention = !message.mentions?.userIds.isNullOrEmpty(),
                    containsAllMention = message.mentions?.containsAllMention == true,
                    containsChatNonMemberMention = message.mentions?.containsChatNonMemberMention(memberIds) == true,
                    containsIndividualMention = message.mentions?.containsIndividualMention == true,
                )
            }
        }
    }.onErrorComplete()

    data class Params(val chatId: ChatId, val messages: List<ChatMessage>)
}

/**
 * Reports playback of a video attachment, including whether the current user sent the message.
 */
class TrackInChatVideoPlayedUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val trackingHelper: TrackingHelper,
    private val preferences: UserPreferences,
    private val chatAnalytics: ChatAnalytics,
) : CompletableParamsUseCase<TrackInChatVideoPlayedUseCase.Params>() {

    /**
     * The chat id comes from the MessageId itself, so both zipped lookups refer to the same chat.
     */
    override fun buildUseCase(params: Params): Completable = Single.zip(
        trackingHelper.getChatMeta(params.messageId.chatId),
        messageRepository.getMessageById(params.messageId),
        ::Pair,
    ).flatMapCompletable { (meta, message) ->
        Completable.fromAction {
            // A message without an attachment completes without reporting anything.
            val attachment = message.attachment ?: return@fromAction
            // A null duration or size is sent as 0.
            chatAnalytics.trackInChatVideoPlayed(
                chatId = params.messageId.chatId,
                chatType = meta.chatType,
                isMessageSender = message.senderUserId == preferences.userId,
                videoId = attachment.id.toString(),
                duration = attachment.duration?.toInt() ?: 0,
                size = attachment.size?.toInt() ?: 0,
            )
        }
    }.onErrorComplete()

    data class Params(val messageId: MessageId)
}

/**
 * Reports a claim-admin-rights click, tagged with the fixed REPLATFORMED chat version.
 */
class TrackClaimChatAdminRightsButtonClickedUseCase @Inject constructor(
    private val chatAnalytics: ChatAnalytics,
) : CompletableParamsUseCase<TrackClaimChatAdminRightsButtonClickedUseCase.Params>() {

    /**
     * There is no onErrorComplete here, so an exception from the analytics call reaches the
     * subscriber as an error.
     */
    override fun buildUseCase(params: Params): Completable = Completable.fromAction {
        chatAnalytics.trackChatClaimAdminRightsClicked(
            chatVersion = ChatClaimAdminRightsClicked.ChatVersion.REPLATFORMED,
            conversationType = params.conversationType,
        )
    }

    data class Params(val conversationType: ChatClaimAdminRightsClicked.ConversationType)
}
