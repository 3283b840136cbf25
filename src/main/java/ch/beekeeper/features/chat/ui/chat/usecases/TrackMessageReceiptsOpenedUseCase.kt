/*
 * Records one analytics event for a message whose receipts were opened, built from the chat's
 * metadata, the message and the chat's member ids. The three lookups are joined with Single.zip,
 * so the event is sent only after all three succeed, and any failure ends the Completable normally
 * with nothing tracked.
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

class TrackMessageReceiptsOpenedUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val getChatMembersIdsUseCase: GetChatMembersIdsUseCase,
    private val trackingHelper: TrackingHelper,
    private val chatAnalytics: ChatAnalytics,
    private val featureFlags: FeatureFlags,
) : CompletableParamsUseCase<TrackMessageReceiptsOpenedUseCase.Params>() {

    /**
     * Callers never see an error, because onErrorComplete at the end swallows failures from the
     * lookups and from tracking alike.
     */
    override fun buildUseCase(params: Params): Completable {
        // The chat id is taken from the message id, so all three lookups refer to the same chat.
        val chatMetaSingle = trackingHelper.getChatMeta(params.messageId.chatId)
        val messageSingle = messageRepository.getMessageById(params.messageId)
        // Member ids are used only to decide whether a mention targets someone outside the chat.
        val chatMembersSingle = getChatMembersIdsUseCase(
            GetChatMembersIdsUseCase.Params(params.messageId.chatId)
        )

        // If any source errors, the zipped Single errors and the event is skipped. The Triple lets
        // flatMapCompletable destructure the three results by name.
        return Single.zip(chatMetaSingle, messageSingle, chatMembersSingle) { chatMeta, chatMessage, chatMembers ->
            Triple(chatMeta, chatMessage, chatMembers)
        }.flatMapCompletable { (chatMeta, chatMessage, chatMembers) ->
            val attachment = chatMessage.attachment
            // fromAction runs the call only on subscription, so an exception while building the
            // arguments also becomes a swallowed error.
            Completable
                .fromAction {
                    // A null innerText gives bodyLength 0 and linkCount 0. A null attachment or
                    // null mentions make those flags false and mediaId null.
                    chatAnalytics.trackChatMessageMessageReceiptsOpened(
                        chatId = params.messageId.chatId,
                        chatType = chatMeta.chatType,
                        isMuted = chatMeta.isMuted,
                        isAdmin = chatMeta.isAdmin,
                        bodyLength = chatMessage.innerText?.length ?: 0,
                        containsFile = chatMessage.attachment?.isFileAttachment(featureFlags.canSendVideosInChats()) == true,
                        containsImage = attachment?.usageType == FileUsageType.ATTACHMENT_IMAGE,
                        containsVoiceRecording = attachment?.usageType == FileUsageType.VOICE_RECORDING,
                        containsAttachedVideo = attachment?.isVideoAsFileAttachment(featureFlags.canSendVideosInChats()) ?: false,
                        containsEmbeddedVideo = attachment?.isEmbeddedVideo(featureFlags.canSendVideosInChats()) ?: false,
                        mediaId = attachment?.id?.toString(),
                        linkCount = LinkUtils.parseLinks(chatMessage.innerText ?: "").size,
                        tags = chatMessage.body?.getHtmlTags() ?: emptySet(),
                        isReply = chatMessage.isReply,
                        containsMention = chatMessage.mentions?.userIds?.isNotEmpty() ?: false,
                        containsAllMention = chatMessage.mentions?.containsAllMention ?: false,
                        containsChatNonMemberMention = chatMessage.mentions?.containsChatNonMemberMention(chatMembers) ?: false,
                        containsIndividualMention = chatMessage.mentions?.containsIndividualMention ?: false,
                    )
                }
        }.onErrorComplete()
    }

    data class Params(val messageId: MessageId)
}
