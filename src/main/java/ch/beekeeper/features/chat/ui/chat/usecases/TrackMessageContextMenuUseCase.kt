/*
 * Records an analytics event when a chat message's context menu is opened. buildUseCase zips three
 * lookups keyed by the message's chat into a Triple: chat metadata from TrackingHelper, the
 * message from MessageRepository, and the chat's member ids. A deferred action then derives every
 * event field from them. Any failure, whether in a lookup or in tracking, makes the Completable
 * complete silently instead of erroring.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.data.dbmodels.innerText
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.LinkUtils
import ch.beekeeper.sdk.core.utils.html.utils.getHtmlTags

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

/**
 * Callers pass Params and get the Completable built by buildUseCase; nothing is tracked until that
 * Completable is subscribed.
 */
class TrackMessageContextMenuUseCase @Inject constructor(
    private val preferences: UserPreferences,
    private val messageRepository: MessageRepository,
    private val getChatMembersIdsUseCase: GetChatMembersIdsUseCase,
    private val trackingHelper: TrackingHelper,
    private val chatAnalytics: ChatAnalytics,
    private val featureFlags: FeatureFlags
) : CompletableParamsUseCase<TrackMessageContextMenuUseCase.Params>() {

    /**
     * This is a getter, not a stored field, so preferences are read each time it is accessed and
     * the sender comparison uses the user id current when the action runs.
     */
    private val currentUserId get() = preferences.userId

    override fun buildUseCase(params: Params): Completable {
        // zip emits only after all three Singles succeed; if any one errors, the zipped Single
        // errors, no event is sent, and onErrorComplete below turns that into plain completion.
        return Single.zip(
            trackingHelper.getChatMeta(params.messageId.chatId),
            messageRepository.getMessageById(params.messageId),
            getChatMembersIdsUseCase(GetChatMembersIdsUseCase.Params(params.messageId.chatId)),
            ::Triple
        )
            .flatMapCompletable { (chatMeta, message, chatMembersIds) ->
                Completable.fromAction {
                    // Missing data yields false, zero or empty rather than null. A null innerText
                    // gives bodyLength 0 and linkCount 0, a null body gives an empty tag set, and
                    // containsMention is true only when mentions exist with at least one user id.
                    // The feature flag is read separately for each of the three attachment checks.
                    // The chat's member ids from the zip go to containsChatNonMemberMention.
                    chatAnalytics.trackChatMessageContextMenuOpened(
                        isMessageSender = message.senderUserId == currentUserId,
                        chatId = params.messageId.chatId,
                        chatType = chatMeta.chatType,
                        isMuted = chatMeta.isMuted,
                        isAdmin = chatMeta.isAdmin,
                        bodyLength = message.innerText.orEmpty().length,
                        containsFile = message.attachment?.isFileAttachment(featureFlags.canSendVideosInChats()) == true,
                        containsImage = message.attachment?.usageType == FileUsageType.ATTACHMENT_IMAGE,
                        containsVoiceRecording = message.attachment?.usageType == FileUsageType.VOICE_RECORDING,
                        containsAttachedVideo = message.attachment?.isVideoAsFileAttachment(featureFlags.canSendVideosInChats()) == true,
                        containsEmbeddedVideo = message.attachment?.isEmbeddedVideo(featureFlags.canSendVideosInChats()) == true,
                        mediaId = message.attachment?.id?.toString(),
                        linkCount = LinkUtils.parseLinks(message.innerText.orEmpty()).size,
                        tags = message.body?.let { it.getHtmlTags() } ?: emptySet(),
                        isReply = message.isReply,
                        containsMention = !message.mentions?.userIds.isNullOrEmpty(),
                        containsIndividualMention = message.mentions?.containsIndividualMention ?: false,
                        containsAllMention = message.mentions?.containsAllMention ?: false,
                        containsChatNonMemberMention = message.mentions?.containsChatNonMemberMention(chatMembersIds) ?: false
                    )
                }
            }
            // Tracking failures are ignored
            .onErrorComplete()
    }

    /**
     * Its chatId also keys the chat metadata and member id lookups, so all three zipped sources
     * refer to the same chat.
     */
    data class Params(
        val messageId: MessageId
    )
}
