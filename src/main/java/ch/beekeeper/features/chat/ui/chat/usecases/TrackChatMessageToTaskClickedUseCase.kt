/*
 * Records an analytics event when a chat message is turned into a task, describing the message's
 * content and the chat it belongs to. buildUseCase requests chat metadata, the message and the
 * chat member ids, zips them into a Triple, then derives flags and counts from the message and
 * sends one event to ChatAnalytics. A failed lookup or a failed tracking call ends the returned
 * Completable with completion instead of an error.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.data.dbmodels.innerText
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.LinkUtils
import ch.beekeeper.sdk.core.utils.html.utils.getHtmlTags
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class TrackChatMessageToTaskClickedUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val getChatMembersIdsUseCase: GetChatMembersIdsUseCase,
    private val trackingHelper: TrackingHelper,
    private val chatAnalytics: ChatAnalytics,
    private val featureFlags: FeatureFlags,
) : CompletableParamsUseCase<TrackChatMessageToTaskClickedUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        // Single.zip emits only after all three sources succeed; if any of them errors, no event
        // is sent and the error goes straight to onErrorComplete below.
        return Single.zip(
            trackingHelper.getChatMeta(params.messageId.chatId),
            messageRepository.getMessageById(params.messageId),
            getChatMembersIdsUseCase(GetChatMembersIdsUseCase.Params(params.messageId.chatId)),
        ) { meta, message, chatMembersIds -> Triple(meta, message, chatMembersIds) }
            .flatMapCompletable { triple ->
                Completable.fromAction {
                    val chatMeta = triple.first
                    val message = triple.second
                    val chatMembersIds = triple.third
                    // Null when the message has no attachment, which makes both usageType
                    // comparisons below false.
                    val type = message.attachment?.usageType

                    // A null innerText gives a bodyLength of 0 and parses an empty string for
                    // linkCount. containsMention is true only for a non-empty userIds list,
                    // because a null mentions or userIds gives null and an empty list gives true,
                    // and both fail the == false check. canSendVideosInChats() is queried again
                    // for each of the three attachment checks.
                    chatAnalytics.trackChatMessageToTaskClicked(
                        chatId = params.messageId.chatId,
                        chatType = chatMeta.chatType,
                        isMuted = chatMeta.isMuted,
                        isAdmin = chatMeta.isAdmin,
                        bodyLength = message.innerText?.length ?: 0,
                        containsFile = message.attachment?.isFileAttachment(featureFlags.canSendVideosInChats()) == true,
                        containsImage = type == FileUsageType.ATTACHMENT_IMAGE,
                        containsAttachedVideo = message.attachment?.isVideoAsFileAttachment(
                            featureFlags.canSendVideosInChats()
                        ) == true,
                        containsEmbeddedVideo = message.attachment?.isEmbeddedVideo(
                            featureFlags.canSendVideosInChats()
                        ) == true,
                        containsVoiceRecording = type == FileUsageType.VOICE_RECORDING,
                        mediaId = message.attachment?.id?.toString(),
                        linkCount = LinkUtils.parseLinks(message.innerText ?: "").size,
                        tags = message.body?.getHtmlTags().orEmpty(),
                        isReply = message.isReply,
                        containsMention = message.mentions?.userIds?.isEmpty() == false,
                        containsAllMention = message.mentions?.containsAllMention == true,
                        containsChatNonMemberMention = message.mentions?.containsChatNonMemberMention(
                            chatMembersIds
                        ) == true,
                        containsIndividualMention = message.mentions?.containsIndividualMention == true
                    )
                }
            }
            .onErrorComplete()
    }

    /**
     * Only the message id is needed, because its chatId also keys the metadata and member lookups.
     */
    data class Params(
        val messageId: MessageId,
    )
}
