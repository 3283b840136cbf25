/*
 * Builds a Completable that records an analytics event when a chat message's translation is
 * hidden. It combines the chat metadata, the message and the chat member ids through Single.zip.
 * It then turns the message into flags and counts (body length, attachment kind, links, HTML tags,
 * mention kinds) and passes them to chatAnalytics in a single call. Any error is swallowed, so
 * callers see plain completion either way.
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

class TrackChatMessageTranslationHiddenUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val getChatMembersIdsUseCase: GetChatMembersIdsUseCase,
    private val trackingHelper: TrackingHelper,
    private val chatAnalytics: ChatAnalytics,
    private val preferences: UserPreferences,
    private val translationUtils: LanguageUtils,
    private val featureFlags: FeatureFlags,
) : CompletableParamsUseCase<TrackChatMessageTranslationHiddenUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        // Single.zip emits only after all three sources succeed; if any one fails, the trailing
        // onErrorComplete turns the error into plain completion, so no event is sent and the
        // caller is not told.
        return Single.zip(
            trackingHelper.getChatMeta(params.messageId.chatId),
            messageRepository.getMessageById(params.messageId),
            getChatMembersIdsUseCase.invoke(GetChatMembersIdsUseCase.Params(params.messageId.chatId)),
        ) { meta, message, members ->
            Triple(meta, message, members)
        }.flatMapCompletable { (meta, message, members) ->
            Completable.fromAction {
                // This is read once and compared against two usage types below; a message without
                // an attachment gives null here, so both the image and the voice-recording flags
                // come out false.
                val attachmentType = message.attachment?.usageType
                // A null body counts as length 0 with zero links, and missing mentions make every
                // mention flag false. containsFile and both video flags all pass
                // canSendVideosInChats() into their attachment checks, so their results depend on
                // that flag as well as on the attachment.
                chatAnalytics.trackChatMessageTranslationHidden(
                    chatId = params.messageId.chatId,
                    isMessageSender = message.senderUserId == getCurrentUserId(),
                    chatType = meta.chatType,
                    isMuted = meta.isMuted,
                    isAdmin = meta.isAdmin,
                    bodyLength = message.innerText?.length ?: 0,
                    containsFile = message.attachment?.isFileAttachment(featureFlags.canSendVideosInChats()) ?: false,
                    containsImage = attachmentType == FileUsageType.ATTACHMENT_IMAGE,
                    containsVoiceRecording = attachmentType == FileUsageType.VOICE_RECORDING,
                    containsEmbeddedVideo = message.attachment?.isEmbeddedVideo(featureFlags.canSendVideosInChats()) ?: false,
                    containsAttachedVideo = message.attachment?.isVideoAsFileAttachment(featureFlags.canSendVideosInChats()) ?: false,
                    mediaId = message.attachment?.id?.toString(),
                    linkCount = LinkUtils.parseLinks(message.innerText.orEmpty()).size,
                    targetLanguage = translationUtils.getTranslationTargetLanguage(),
                    tags = message.body?.getHtmlTags().orEmpty(),
                    isReply = message.isReply,
                    containsMention = message.mentions?.userIds?.isNotEmpty() ?: false,
                    containsAllMention = message.mentions?.containsAllMention ?: false,
                    containsChatNonMemberMention = message.mentions?.containsChatNonMemberMention(chatMemberIds = members) ?: false,
                    containsIndividualMention = message.mentions?.containsIndividualMention ?: false,
                )
            }
        }
            .onErrorComplete()
    }

    /**
     * Compared with the sender id to set isMessageSender, so the flag is true only for the current
     * user's own messages.
     */
    private fun getCurrentUserId() = preferences.userId

    /**
     * The message id alone is enough: its chatId is also used to look up the chat meta and the
     * member ids.
     */
    data class Params(
        val messageId: MessageId,
    )
}
