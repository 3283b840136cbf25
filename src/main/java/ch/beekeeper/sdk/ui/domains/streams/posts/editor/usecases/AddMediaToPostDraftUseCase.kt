/*
 * Turns picked media URIs into file uploads, attaches them to a post draft, then starts uploading.
 * Each URI becomes a FileUploadUseCase call, and zip combines those calls into one list. The
 * repository saves that list on the draft, and only after that save completes are the upload
 * starter and the per-video pre-processing run. Video uploads are created with PRE_PROCESSING
 * status, and their ids are passed to PreProcessVideoBeforeUploadUseCase. Image uploads get no
 * status.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import android.net.Uri

import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.toAbsolute
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import ch.beekeeper.sdk.ui.domains.files.utils.FileUploadStarter
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class AddMediaToPostDraftUseCase @Inject constructor(
    private val userSession: UserSession,
    private val postDraftRepository: PostDraftRepository,
    private val fileUploadUseCase: FileUploadUseCase,
    private val fileUtils: FileUtils,
    private val resourceUtils: ResourceUtils,
    private val fileUploadStarter: FileUploadStarter,
    private val preProcessVideoBeforeUploadUseCase: PreProcessVideoBeforeUploadUseCase
) : CompletableParamsUseCase<AddMediaToPostDraftUseCase.Params>() {

    /**
     * The order here matters: uploads are created first, the draft is updated second, and starting
     * and pre-processing come only after the draft is updated. An error at any stage fails the
     * returned Completable. Otherwise the Completable completes once the starter action and every
     * pre-processing Completable have completed.
     */
    override fun buildUseCase(params: Params): Completable {
        return createFileUploads(params)
            .flatMap { fileUploads ->
                postDraftRepository.addMediaToPostDraft(params.postDraft, fileUploads)
                    .toSingleDefault(fileUploads.filter { it.isVideo() }.map { it.id })
            }
            .flatMapCompletable { videoFileUploadIds ->
                var completable: Completable = Completable.fromAction {
                    fileUploadStarter.start()
                }
                // With no videos, the loop adds nothing and only the starter action runs. With two
                // videos, three Completables are merged: the starter plus one pre-processing call
                // per video id.
                videoFileUploadIds.forEach { videoFileUploadId ->
                    completable = completable.mergeWith(
                        preProcessVideoBeforeUploadUseCase(
                            PreProcessVideoBeforeUploadUseCase.Params(videoFileUploadId)
                        )
                    )
                }
                completable
            }
    }

    private fun createFileUploads(params: Params): Single<List<FileUpload>> =
        params
            .files
            .map { fileUri ->
                val fileUsageType = if (fileUtils.isVideo(fileUri)) FileUsageType.ATTACHMENT_VIDEO else FileUsageType.ATTACHMENT_IMAGE
                // maxPixelSize is read from a resource integer, and waitForCompletion is passed as
                // false. originUrl is the post-creation URL for the draft's stream, made absolute
                // with the session's domain name and HTTPS setting.
                fileUploadUseCase(
                    FileUploadUseCase.Params(
                        uri = fileUri,
                        usageType = fileUsageType,
                        maxFileSize = params.maxMediaFileSize,
                        maxPixelSize = resourceUtils.getIntegerValue(R.integer.message_photo_compress_size_in_pixels),
                        waitForCompletion = false,
                        originUrl = UrlRepository.postCreationUrl(params.postDraft.streamId)
                            .toAbsolute(
                                domainName = userSession.apiCredentials.domainName,
                                enforceHttps = userSession.apiCredentials.https
                            ).toString(),
                        status = if (fileUsageType.isVideo()) FileUpload.Status.PRE_PROCESSING else null
                    )
                )
            }.run {
                // zip hands back Array<Any>, so filterIsInstance restores the FileUpload type. The
                // results keep the same order as params.files.
                Single.zip(this) { fileUploads: Array<Any> -> fileUploads.filterIsInstance<FileUpload>() }
            }

    data class Params(
        val postDraft: PostDraftRealmModel,
        val maxMediaFileSize: Long,
        val files: List<Uri>
    )
}
