/*
 * Picks the confirmation screen for a set of picked file URIs and wraps its intent in an
 * ActionIntent with a matching request code. Nothing is returned when no files were picked. The
 * gallery-media screen opens when every file is an image, or when every file is an image or video,
 * the video feature flag is on and the caller does not force videos as files. Otherwise the
 * generic file screen opens. Both builders get the same chat id, file list, HTML caption and reply
 * stanza id.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.content.Context
import android.net.Uri
import android.text.Spanned
import ch.beekeeper.features.chat.ui.sendconfirmation.files.SendFilesConfirmationActivity
import ch.beekeeper.features.chat.ui.sendconfirmation.media.SendGalleryMediaConfirmationActivity
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.core.utils.html.utils.toHtmlString
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import javax.inject.Inject

class OnFilesPickedUseCase @Inject constructor(
    private val fileUtils: FileUtils,
    private val featureFlags: FeatureFlags,
) : ParamsUseCase<OnFilesPickedUseCase.Params, BaseActivityEvent.ActionIntent?>() {

    companion object {
        /**
         * The two request codes differ, so the caller can tell which confirmation screen returned
         * a result.
         */
        const val REQUEST_SEND_FILES_CONFIRMATION = 14
        const val REQUEST_SEND_GALLERY_MEDIA_CONFIRMATION = 13
    }

    override fun buildUseCase(params: Params): BaseActivityEvent.ActionIntent? {

        val canSendVideosAsMedia = featureFlags.canSendVideosInChats()
        // The feature flag only gates videos: with the flag off, mixed image/video picks are not
        // media-only.
        val isMediaOnly =
            params.files.filter { uri -> fileUtils.isImage(uri) || fileUtils.isVideo(uri) }.size == params.files.size &&
                    canSendVideosAsMedia
        // For an empty list, both counts are 0 == 0, so both flags are true.
        val isImageOnly = params.files.filter { uri -> fileUtils.isImage(uri) }.size == params.files.size

        return when {
            // This branch must come first; otherwise an empty pick would match the gallery branch
            // through isImageOnly.
            params.files.isEmpty() -> null

            // For example, one image and one video with the flag on go to the gallery when
            // enforceSendingVideosAsFiles is false. With it true, they go to the file screen.
            isImageOnly || (isMediaOnly && !params.enforceSendingVideosAsFiles) -> params.let {
                BaseActivityEvent.ActionIntent(
                    SendGalleryMediaConfirmationActivity.IntentBuilder(
                        params.chatId,
                        params.files,
                        params.caption?.toHtmlString(),
                        params.replyStanzaId
                    ).build(params.context),
                    REQUEST_SEND_GALLERY_MEDIA_CONFIRMATION
                )
            }

            else -> params.let {
                // This branch covers any file that is neither an image nor a video, and any video
                // that cannot go as media.
                BaseActivityEvent.ActionIntent(
                    SendFilesConfirmationActivity.IntentBuilder(
                        params.chatId,
                        params.files,
                        params.caption?.toHtmlString(),
                        params.replyStanzaId
                    ).build(params.context),
                    REQUEST_SEND_FILES_CONFIRMATION
                )
            }
        }
    }

    data class Params(
        val context: Context,
        val files: List<Uri>,
        val enforceSendingVideosAsFiles: Boolean,
        val caption: Spanned?,
        val chatId: ChatId,
        val replyStanzaId: String?,
    )
}
