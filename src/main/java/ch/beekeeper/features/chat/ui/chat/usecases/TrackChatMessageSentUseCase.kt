/*
 * Reports one analytics event for a sent chat message. Single.zip combines five lookups: chat
 * meta, file usage type, original file metadata and media/attachment ids from TrackingHelper, plus
 * the chat member ids. The zipped results go into TrackingData. ChatAnalytics then receives flags
 * derived from those results and from the message body, the upload, the reply and the mentions.
 * Any error from a lookup or from the tracking call is swallowed, so the returned Completable
 * always completes.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.data.models.AttachmentUtils
import ch.beekeeper.features.chat.data.models.Mentions
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.domains.files.models.FileUploadIdPair
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.LinkUtils
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.html.utils.getHtmlTags

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class TrackChatMessageSentUseCase @Inject constructor(
    private val getChatMembersIdsUseCase: GetChatMembersIdsUseCase,
    private val trackingHelper: TrackingHelper,
    private val chatAnalytics: ChatAnalytics,
    private val featureFlags: FeatureFlags,
) : CompletableParamsUseCase<TrackChatMessageSentUseCase.Params>() {

    /**
     * The three file lookups receive the upload id, which is null when no file is attached. Zip
     * waits for all five Singles, so a failure in any one of them means nothing is tracked.
     */
    override fun buildUseCase(params: Params): Completable {
        val chatMeta = trackingHelper.getChatMeta(params.chatId)
        val fileUsageType = trackingHelper.getFileUsageType(params.fileUploadIdPair?.fileUploadId)
        val fileMetadata = trackingHelper.getOriginalFileMetadata(params.fileUploadIdPair?.fileUploadId)
        val mediaAndAttachmentIds = trackingHelper.getMediaAndAttachmentIds(params.fileUploadIdPair?.fileUploadId)
        val chatMembersIds = getChatMembersIdsUseCase(GetChatMembersIdsUseCase.Params(params.chatId))

        return Single
            .zip(
                chatMeta,
                fileUsageType,
                fileMetadata,
                mediaAndAttachmentIds,
                chatMembersIds,
            ) { chatMeta, fileUsageTypeOptional, fileMetadataOptional, mediaIdOptional, chatMembersIds ->
                TrackingData(
                    chatMeta = chatMeta,
                    fileUsageTypeOptional = fileUsageTypeOptional,
                    fileMetadataOptional = fileMetadataOptional,
                    mediaAndAttachmentIdsOptional = mediaIdOptional,
                    chatMembersIds = chatMembersIds,
                )
            }
            .flatMapCompletable { (chatMeta, fileUsageTypeOptional, fileMetadataOptional, mediaAndAttachmentIdsOptional, chatMembersIds) ->
                val hasThumbnail = params.fileUploadIdPair?.thumbnailUploadId != null
                // fromAction runs the tracking call only after zip has emitted. Any exception it
                // throws is also absorbed by onErrorComplete.
                Completable.fromAction {
                    // A thumbnail is passed as a count of 1 and its absence as 0. The same flag,
                    // mime type and count, without duration, feed isVideoAsFileAttachment below.
                    val isMediaVideo = AttachmentUtils.isMediaVideo(
                        videosInChatsEnabled = featureFlags.canSendVideosInChats(),
                        mediaType = fileMetadataOptional.value?.mimeType,
                        thumbnailsCount = if (hasThumbnail) 1 else 0,
                        duration = fileMetadataOptional.value?.duration,
                    )

                    // For an embedded video the attachment id is reported as mediaId; otherwise
                    // the media id is used. An empty optional gives a null mediaId.
                    val fileType = when (isMediaVideo) {
                        true -> mediaAndAttachmentIdsOptional.value?.attachmentId
                        false -> mediaAndAttachmentIdsOptional.value?.mediaId
                    }

                    // The "== true" checks turn a null file type or null mentions into false.
                    // containsFile is false whenever the upload counts as an embedded video. The
                    // non-member mention check compares the mentions with the zipped chat member
                    // ids.
                    chatAnalytics.trackChatMessageSent(
                        chatId = params.chatId,
                        chatType = chatMeta.chatType,
                        isMuted = chatMeta.isMuted,
                        isAdmin = chatMeta.isAdmin,
                        bodyLength = params.body.length,
                        containsFile = fileUsageTypeOptional.value?.isFileAttachment() == true && !isMediaVideo,
                        containsImage = fileUsageTypeOptional.value?.isImage() == true,
                        containsVoiceRecording = fileUsageTypeOptional.value?.isVoiceRecording() == true,
                        containsAttachedVideo = AttachmentUtils.isVideoAsFileAttachment(
                            videosInChatsEnabled = featureFlags.canSendVideosInChats(),
                            mediaType = fileMetadataOptional.value?.mimeType,
                            thumbnailsCount = if (hasThumbnail) 1 else 0,
                        ),
                        containsEmbeddedVideo = isMediaVideo,
                        mediaId = fileType?.toString(),
                        linkCount = LinkUtils.parseLinks(params.body).size,
                        tags = params.body.getHtmlTags(),
                        isReply = params.reply != null,
                        containsMention = params.mentions?.userIds?.isNotEmpty() == true,
                        containsAllMention = params.mentions?.containsAllMention == true,
                        containsChatNonMemberMention = params.mentions?.containsChatNonMemberMention(chatMembersIds) == true,
                        containsIndividualMention = params.mentions?.containsIndividualMention == true,
                    )
                }
            }
            .onErrorComplete()
    }

    /**
     * Only chatId is required. With the defaults, bodyLength is 0, no links or tags are counted,
     * and every file, reply and mention flag is false.
     */
    data class Params(
        val chatId: ChatId,
        val body: String = "",
        val fileUploadIdPair: FileUploadIdPair? = null,
        val reply: Reply? = null,
        val mentions: Mentions? = null,
    )

    /**
     * Holds the zipped values so flatMapCompletable can destructure them. The destructuring there
     * is positional, so the property order must match it.
     */
    private data class TrackingData(
        val chatMeta: TrackingHelper.ChatMeta,
        val fileUsageTypeOptional: Optional<FileUsageType>,
        val fileMetadataOptional: Optional<FileUpload.OriginalFileMetadata>,
        val mediaAndAttachmentIdsOptional: Optional<TrackingHelper.MediaAndAttachmentIds>,
        val chatMembersIds: List<String>,
    )
}
