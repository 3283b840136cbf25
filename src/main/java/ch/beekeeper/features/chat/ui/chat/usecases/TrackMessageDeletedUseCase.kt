/*
 * Records an analytics event when a chat message is deleted, following the same zip-then-track
 * flow as the context-menu tracking. Chat metadata, the message and the chat's member ids are
 * combined and mapped into one trackChatMessageDeleted call, run lazily inside
 * Completable.fromAction. Unlike the context-menu event it has no sender flag but adds the
 * message's age. Lookup or tracking failures complete silently.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.data.dbmodels.innerText
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.LinkUtils
import ch.beekeeper.sdk.core.utils.extensions.until
import ch.beekeeper.sdk.core.utils.html.utils.getHtmlTags

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

/**
 * Clock is injected so the age of the message is measured against a supplied current date rather
 * than one read directly here.
 */
class TrackMessageDeletedUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val getChatMembersIdsUseCase: GetChatMembersIdsUseCase,
    private val trackingHelper: TrackingHelper,
    private val chatAnalytics: ChatAnalytics,
    private val featureFlags: FeatureFlags,
    private val clock: Clock
) : CompletableParamsUseCase<TrackMessageDeletedUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        // The message is still loaded from the repository, so tracking depends on getMessageById
        // returning it when this runs; if that Single errors, the zip fails and the event is
        // dropped by onErrorComplete.
        return Single.zip(
            trackingHelper.getChatMeta(params.messageId.chatId),
            messageRepository.getMessageById(params.messageId),
            getChatMembersIdsUseCase(GetChatMembersIdsUseCase.Params(params.messageId.chatId)),
            ::Triple
        )
            .flatMapCompletable { (chatMeta, message, chatMembersIds) ->
                Completable.fromAction {
                    // age spans from message.created until clock.date(), the Clock's date taken
                    // when the action executes. The other fields match the context-menu event:
                    // null text gives length and link count 0, a null body gives no tags, and
                    // mention flags default to false.
                    chatAnalytics.trackChatMessageDeleted(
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
                        age = message.created.until(clock.date()),
                        tags = message.body?.let { it.getHtmlTags() } ?: emptySet(),
                        isReply = message.isReply,
                        containsMention = !message.mentions?.userIds.isNullOrEmpty(),
                        containsAllMention = message.mentions?.containsAllMention ?: false,
                        containsChatNonMemberMention = message.mentions?.containsChatNonMemberMention(chatMembersIds) ?: false,
                        containsIndividualMention = message.mentions?.containsIndividualMention ?: false
                    )
                }
            }
            // Tracking failures are ignored
            .onErrorComplete()
    }

    /**
     * The single key for all lookups; chatId comes from this id.
     */
    data class Params(
        val messageId: MessageId
    )
}
