package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.data.dbmodels.getInnerText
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

/**
 * Tracks a hidden message translation. Any failure is swallowed, so hiding the translation never
 * depends on analytics succeeding.
 */
class TrackChatMessageTranslationHiddenUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val getChatMembersIdsUseCase: GetChatMembersIdsUseCase,
    private val trackingHelper: TrackingHelper,
    private val chatAnalytics: ChatAnalytics,
    private val preferences: UserPreferences,
    private val translationUtils: LanguageUtils,
    private val featureFlags: FeatureFlags,
) : CompletableParamsUseCase<Params>() {

    override fun buildUseCase(params: Params): Completable {
        // The three lookups run together and tracking starts only once all of them succeed; if any
        // one fails, nothing is tracked.
        return Single.zip(
            trackingHelper.getChatMeta(params.messageId.chatId),
            messageRepository.getMessageById(params.messageId),
            getChatMembersIdsUseCase.invoke(GetChatMembersIdsUseCase.Params(params.messageId.chatId)),
        ) { meta, message, members ->
            Triple(meta, message, members)
        }.flatMapCompletable { (meta, message, members) ->
            Completable.fromAction {
                // Read once so the image and voice flags compare the same value; a message without
                // an attachment leaves both false.
                val attachmentType = message.attachment?.usageType
                // Runs inside fromAction, so anything thrown while gathering fields is caught by
                // onErrorComplete rather than escaping to the caller.
                chatAnalytics.trackChatMessageTranslationHidden(
                    chatId = params.messageId.chatId,
                    isOneToOneChat = message.senderUserId == getCurrentUserId(),
                    chatType = meta.chatType,
                    isMuted = meta.isMuted,
                    isAdmin = meta.isAdmin,
                    textLength = message.getInnerText()?.length ?: 0,
                    withAttachment = message.attachment?.isFileAttachment(featureFlags.canSendVideosInChats()) ?: false,
                    withImage = attachmentType == FileUsageType.ATTACHMENT_IMAGE,
                    withVoiceMessage = attachmentType == FileUsageType.VOICE_RECORDING,
                    videoAsEmbedded = message.attachment?.isEmbeddedVideo(featureFlags.canSendVideosInChats()) ?: false,
                    videoAsFile = message.attachment?.isVideoAsFileAttachment(featureFlags.canSendVideosInChats()) ?: false,
                    attachmentId = message.attachment?.id?.toString(),
                    linksCount = LinkUtils.parseLinks(message.getInnerText().orEmpty()).size,
                    translatedToLanguage = translationUtils.getTranslationTargetLanguage(),
                    htmlTags = message.body?.getHtmlTags().orEmpty(),
                    withReply = message.isReply,
                    hasUserMention = message.mentions?.userIds?.isNotEmpty() ?: false,
                    hasEveryoneMention = message.mentions?.containsAllMention ?: false,
                    hasNonMemberMention = message.mentions?.containsChatNonMemberMention(chatMembersIds = members) ?: false,
                    hasChannelsOrTeamsMention = message.mentions?.containsIndividualMention ?: false,
                )
            }
        }
            .onErrorComplete()
    }

    /**
     * Compared with the sender id to set isOneToOneChat, so the flag is true only for the current
     * user's own messages.
     */
    private fun getCurrentUserId() = preferences.getUserId()

    data class Params(
        val messageId: MessageId,
    )
}
