/*
 * Records an analytics event when a chat message is translated, describing the message, the chat,
 * whether the current user sent it and the target language. buildUseCase loads chat metadata, the
 * message and the chat member ids together, waits for all three, and then builds a single
 * ChatAnalytics call from them. The user id and target language are read only when that call runs.
 * Errors from any step are turned into completion, so callers never see a tracking failure.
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
import ch.beekeeper.sdk.core.utils.LanguageUtils
import ch.beekeeper.sdk.core.utils.LinkUtils
import ch.beekeeper.sdk.core.utils.html.utils.getHtmlTags
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class TrackChatMessageTranslatedUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val getChatMembersIdsUseCase: GetChatMembersIdsUseCase,
    private val trackingHelper: TrackingHelper,
    private val chatAnalytics: ChatAnalytics,
    private val preferences: UserPreferences,
    private val translationUtils: LanguageUtils,
    private val featureFlags: FeatureFlags,
) : CompletableParamsUseCase<TrackChatMessageTranslatedUseCase.Params>() {

    /**
     * This is a getter, so preferences.userId is read each time it is used, during tracking rather
     * than at construction.
     */
    private val currentUserId get() = preferences.userId

    override fun buildUseCase(params: Params): Completable {
        // The three lookups are keyed by the message's chatId and id. The combiner only packs the
        // results into a Triple, which is unpacked into named values below.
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
                    val type = message.attachment?.usageType

                    // isMessageSender is false when the sender differs from the current user id
                    // read at this moment. targetLanguage is taken from LanguageUtils when the
                    // event is built. tags falls back to an empty collection when the body is
                    // null, and mediaId is null when there is no attachment.
                    chatAnalytics.trackChatMessageTranslated(
                        chatId = params.messageId.chatId,
                        isMessageSender = message.senderUserId == currentUserId,
                        chatType = chatMeta.chatType,
                        isMuted = chatMeta.isMuted,
                        isAdmin = chatMeta.isAdmin,
                        bodyLength = message.innerText?.length ?: 0,
                        containsFile = message.attachment?.isFileAttachment(
                            featureFlags.canSendVideosInChats()
                        ) == true,
                        containsImage = type == FileUsageType.ATTACHMENT_IMAGE,
                        containsVoiceRecording = type == FileUsageType.VOICE_RECORDING,
                        containsEmbeddedVideo = message.attachment?.isEmbeddedVideo(
                            featureFlags.canSendVideosInChats()
                        ) == true,
                        containsAttachedVideo = message.attachment?.isVideoAsFileAttachment(
                            featureFlags.canSendVideosInChats()
                        ) == true,
                        mediaId = message.attachment?.id?.toString(),
                        linkCount = LinkUtils.parseLinks(message.innerText ?: "").size,
                        targetLanguage = translationUtils.getTranslationTargetLanguage(),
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
     * Only the message id is passed in. The chat-level lookups reuse its chatId.
     */
    data class Params(
        val messageId: MessageId,
    )
}
