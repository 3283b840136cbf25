/*
 * Turns one picked photo or video into a stream of preview states for the send confirmation
 * screen: the uri to show, a loading flag and at most one error. buildUseCase runs the optional
 * size check, then hands its result to createOutputParams. createOutputParams builds the size and
 * transcoding errors and either emits one state or hands off to observeFileUploads.
 * observeFileUploads re-derives the state on every emission from the file repository. The work
 * after the size check runs on the io scheduler, and the final stream drops repeated states and is
 * delivered on the main thread.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases

import android.net.Uri

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.CheckFileSizeUseCase
import ch.beekeeper.features.chat.ui.sendconfirmation.media.models.MediaError
import ch.beekeeper.features.chat.ui.sendconfirmation.media.models.MediaPreviewData
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.extensions.toOptional
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class UpdateActivePreviewUseCase @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val checkFileSizeUseCase: CheckFileSizeUseCase,
    private val fileUtils: FileUtils,
    private val fileRepository: FileRepository
) : ParamsUseCase<UpdateActivePreviewUseCase.Params, Observable<UpdateActivePreviewUseCase.OutputParams>>() {

    /**
     * Setting ignoreSizeCheck skips CheckFileSizeUseCase entirely. Any non-null upload id is
     * watched in the repository, and the preview then follows the state of that upload.
     */
    data class Params(
        val uri: Uri?,
        val ignoreSizeCheck: Boolean = false,
        val videoTranscodingStatus: MediaPreviewData.TranscodingStatus? = null,
        val fileUploadId: String?,
        val thumbnailUri: Uri? = null,
        val thumbnailUploadId: String? = null,
        val isVideo: Boolean = false
    )

    /**
     * A null uri means there is nothing to preview, either because no media was given or because a
     * tracked upload failed.
     */
    data class OutputParams(
        val uri: Uri?,
        val isLoading: Boolean,
        val isVideo: Boolean,
        val mediaError: MediaError?
    )

    override fun buildUseCase(params: Params): Observable<OutputParams> {
        /**
         * With no uri, a single idle state is emitted, and neither the size check nor any upload
         * lookup happens.
         */
        val observable = if (params.uri == null) {
            Observable.just(
                OutputParams(
                    uri = null,
                    isLoading = false,
                    isVideo = params.isVideo,
                    mediaError = null
                )
            )
        } else {
            // Both branches produce a Single of Optional so they share one type; a skipped check
            // reaches createOutputParams as a null sizeCheckResult.
            val sizeCheck = if (params.ignoreSizeCheck) {
                Single.just(Optional.empty<CheckFileSizeUseCase.OutputParams>())
            } else {
                checkFileSizeUseCase(CheckFileSizeUseCase.Params(uri = params.uri)).toOptional()
            }
            // Because observeOn sits before flatMapObservable, createOutputParams and the
            // repository subscription run on the io scheduler.
            sizeCheck
                .observeOn(schedulerProvider.io())
                .flatMapObservable { sizeCheckResult ->
                    createOutputParams(
                        uri = params.uri,
                        thumbnailUri = params.thumbnailUri,
                        fileUploadId = params.fileUploadId,
                        thumbnailUploadId = params.thumbnailUploadId,
                        isVideo = params.isVideo,
                        videoTranscodingStatus = params.videoTranscodingStatus,
                        sizeCheckResult = sizeCheckResult.value
                    )
                }
        }

        /**
         * Deduplication uses OutputParams data class equality, so repository emissions that map to
         * the same state reach the main thread only once.
         */
        return observable
            .distinctUntilChanged()
            .observeOn(schedulerProvider.mainThread())
    }

    private fun observeFileUploads(
        uri: Uri,
        thumbnailUri: Uri?,
        fileUploadIds: List<String>,
        isVideo: Boolean,
        videoTranscodingStatus: MediaPreviewData.TranscodingStatus?,
        videoTranscodingError: MediaError?,
        sizeError: MediaError?,
    ): Observable<OutputParams> {
        // Each emission carries the current list of uploads for the given ids, and the state is
        // rebuilt from scratch every time.
        return fileRepository.getObservableFileUploads(fileUploadIds).map { fileUploads ->
            val isOngoing = fileUploads.any { it.isOngoing() }
            // A state can be loading and carry an error at once, for example a failed thumbnail
            // upload while another upload is still ongoing.
            val isLoading = isOngoing || videoTranscodingStatus == MediaPreviewData.TranscodingStatus.IN_PROGRESS
            val hasFailed = videoTranscodingStatus == MediaPreviewData.TranscodingStatus.FAILED
            val hasNoNetwork = fileUploads.any { it.isFailed() && it.errorType == FileUpload.ErrorType.NO_NETWORK }

            // Errors are ranked: a failed transcoding comes first, then any failed upload, then
            // the size error. For example, a file that is too big and whose upload failed shows
            // only the upload failure.
            val mediaError = when {
                hasFailed -> videoTranscodingError
                fileUploads.any { it.isFailed() } -> {
                    MediaError(
                        fileName = fileUtils.getFileName(uri = uri),
                        title = if (isVideo) {
                            StringResLocalizable(R.string.error_send_video_confirmation_upload_failed)
                        } else {
                            StringResLocalizable(R.string.error_send_photo_confirmation_upload_failed)
                        },
                        description = if (hasNoNetwork) {
                            StringResLocalizable(R.string.subtitle_send_gallery_media_confirmation_no_internet)
                        } else {
                            StringResLocalizable(R.string.subtitle_send_photo_confirmation_unknown_error)
                        }

                    )
                }
                else -> sizeError
            }

            // A failed upload hides the preview. A video shows its thumbnail when one is given,
            // and a photo always shows its own uri.
            val outUri = when {
                fileUploads.any { it.isFailed() } -> null
                isVideo -> thumbnailUri ?: uri
                else -> uri
            }

            OutputParams(
                uri = outUri,
                isLoading = isLoading,
                isVideo = isVideo,
                mediaError = mediaError
            )
        }
    }

    private fun createOutputParams(
        uri: Uri,
        thumbnailUri: Uri?,
        fileUploadId: String?,
        thumbnailUploadId: String?,
        isVideo: Boolean,
        videoTranscodingStatus: MediaPreviewData.TranscodingStatus?,
        sizeCheckResult: CheckFileSizeUseCase.OutputParams?
    ): Observable<OutputParams> {
        // The size error exists only when the check actually ran and reported the file as too big.
        // Its subtitle embeds the formatted maximum size returned by the check.
        val sizeError: MediaError? = if (sizeCheckResult != null && sizeCheckResult.isTooBig) {
            MediaError(
                fileName = fileUtils.getFileName(uri = uri),
                title = if (isVideo) {
                    StringResLocalizable(R.string.error_send_video_confirmation_too_big)
                } else {
                    StringResLocalizable(R.string.error_send_photo_confirmation_too_big)
                },
                description = StringResLocalizable(
                    if (isVideo) {
                        R.string.subtitle_max_video_size
                    } else {
                        R.string.subtitle_max_image_size
                    },
                    fileUtils.formatShortFileSize(sizeCheckResult.maxSize).orEmpty()
                )
            )
        } else {
            null
        }

        var videoTranscodingError: MediaError? = null
        // This error is built only for FAILED, which is also the only status under which
        // observeFileUploads picks it.
        if (videoTranscodingStatus == MediaPreviewData.TranscodingStatus.FAILED) {
            videoTranscodingError = MediaError(
                fileName = fileUtils.getFileName(uri = uri),
                title = StringResLocalizable(R.string.error_send_video_confirmation_transcoding_failed),
                description = StringResLocalizable(R.string.subtitle_send_photo_confirmation_unknown_error)
            )
        }

        // Either id may be absent; for example, a video upload without a thumbnail upload yields a
        // list of one id.
        val fileUploadIds = listOfNotNull(fileUploadId, thumbnailUploadId)
        return if (fileUploadIds.isNotEmpty()) {
            observeFileUploads(
                uri = uri,
                thumbnailUri = thumbnailUri,
                fileUploadIds = fileUploadIds,
                isVideo = isVideo,
                videoTranscodingStatus = videoTranscodingStatus,
                videoTranscodingError = videoTranscodingError,
                sizeError = sizeError
            )
        } else {
            // With nothing to track, one state is emitted. Here the thumbnail is preferred for
            // photos too, and a size error outranks a transcoding error, which is the reverse of
            // the order used in observeFileUploads.
            Observable.just(
                OutputParams(
                    uri = thumbnailUri ?: uri,
                    isLoading = videoTranscodingStatus == MediaPreviewData.TranscodingStatus.IN_PROGRESS,
                    isVideo = isVideo,
                    mediaError = sizeError ?: videoTranscodingError
                )
            )
        }
    }
}
