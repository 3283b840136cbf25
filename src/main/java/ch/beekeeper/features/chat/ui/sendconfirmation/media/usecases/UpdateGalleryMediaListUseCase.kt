/*
 * Rebuilds a list of gallery media from a current list plus additions and removals, then streams
 * its state to the send-confirmation screen. buildUseCase first updates the list and its selection
 * on the computation scheduler. It then makes video thumbnails and starts transcoding on the io
 * scheduler. For every list that transcoding progress produces, it rechecks file sizes, uploads
 * missing thumbnails and media, and watches upload states in the file repository. The newest list
 * is kept in lastMediaPreviews so later transcoding updates build on it, and each list becomes
 * OutputParams delivered on the main thread.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases

import android.net.Uri
import ch.beekeeper.features.chat.ui.chat.models.SendButtonState
import ch.beekeeper.features.chat.ui.chat.usecases.FilesUploadUseCase
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.CheckFileSizeUseCase
import ch.beekeeper.features.chat.ui.sendconfirmation.media.models.MediaPreviewData
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.domains.thumbnails.ThumbnailGenerator
import ch.beekeeper.sdk.core.domains.videos.VideoUtils
import ch.beekeeper.sdk.core.usecases.DestroyableParamsUseCase
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.destroyer.DestroyableProvider
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.PluralsResLocalizable
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class UpdateGalleryMediaListUseCase @Inject constructor(
    transcodeVideosUseCaseProvider: TranscodeVideoForUploadUseCase.Provider,
    private val schedulerProvider: SchedulerProvider,
    private val checkFileSizeUseCase: CheckFileSizeUseCase,
    private val filesUploadUseCase: FilesUploadUseCase,
    private val fileRepository: FileRepository,
    private val resourceUtils: ResourceUtils,
    private val fileUtils: FileUtils,
    private val videoUtils: VideoUtils,
    private val thumbnailGenerator: ThumbnailGenerator,
) : DestroyableParamsUseCase<UpdateGalleryMediaListUseCase.Params, Observable<UpdateGalleryMediaListUseCase.OutputParams>>() {

    companion object {
        /**
         * More than this many items disables sending and shows a plural error label; the list
         * itself is not cut down.
         */
        private const val MAX_LIST_SIZE = 20
    }

    /**
     * Built with this use case's destroyer, so its lifetime follows this use case.
     */
    private val transcodeVideosUseCase = transcodeVideosUseCaseProvider.get(destroyer)
    /**
     * Written and read on pipeline threads, so volatile makes the latest list visible to
     * observeTranscodingStates. It is reset at the start of every build so transcoding results are
     * never mapped onto a previous run's list.
     */
    @Volatile
    private var lastMediaPreviews: List<MediaPreviewData>? = null

    override fun buildUseCase(params: Params): Observable<OutputParams> {
        // The callable runs on subscription, not when buildUseCase is called.
        return Single.fromCallable {
            lastMediaPreviews = null
            processListUpdates(params)
        }
            .subscribeOn(schedulerProvider.computation())
            .observeOn(schedulerProvider.io())
            .flatMap { generateMissingVideoThumbnails(it) }
            .flatMap { transcodeVideosUseCase(TranscodeVideoForUploadUseCase.Params(it)) }
            .flatMapObservable {
                // Emits the list just after transcoding starts, then one list per transcoding
                // update; the switchMapSingle steps below drop unfinished size checks and uploads
                // when a newer list arrives.
                Observable.concat(
                    Observable.just(it),
                    observeTranscodingStates(it),
                )
            }
            .switchMapSingle { checkMediaSizes(it) }
            .switchMapSingle { uploadMissingThumbnails(it) }
            .switchMapSingle { uploadMissingMedias(it) }
            .switchMap(::observeLoadingStates)
            .map {
                // Stored before mapping so the next transcoding update starts from a list that
                // already has upload ids, selection and error flags; distinctUntilChanged then
                // suppresses identical outputs.
                lastMediaPreviews = it
                createOutputParams(it)
            }
            .distinctUntilChanged()
            .observeOn(schedulerProvider.mainThread())
    }

    /**
     * Removal matches on uri, while additions skip any uri already present as an originalUri in
     * currentList. A null itemsToRemove or itemsToAdd changes nothing.
     */
    private fun processListUpdates(params: Params): List<MediaPreviewData> {
        val oldSelectedPosition = params.currentList.indexOfFirst { it.uri == params.selectedItem }

        val mediaList = params.currentList.toMutableList()

        mediaList.removeAll { params.itemsToRemove?.contains(it.uri) ?: false }
        params.itemsToAdd?.let { toAdd ->
            mediaList.addAll(
                toAdd
                    .filter { uri -> params.currentList.none { it.originalUri == uri } }
                    .map {
                        // Duration is read only for videos and stored in whole milliseconds;
                        // transcoding status starts unset.
                        val isVideo = fileUtils.isVideo(it)
                        val duration = if (isVideo) videoUtils.getDuration(it) else null
                        MediaPreviewData(
                            uri = it,
                            isVideo = isVideo,
                            videoTranscodingStatus = null,
                            videoDuration = duration?.inWholeMilliseconds,
                        )
                    }
            )
        }

        // position of selected item can have changed if an item was removed before
        val newSelectedPosition = mediaList.indexOfFirst { it.uri == params.selectedItem }

        // Example with [A, B, C] and B selected. Removing B gives an old position of 1 and a new
        // one of -1, and 1 < size 2, so index 1 (C) is chosen. Removing C gives an old position of
        // 2, which is >= 2, so index 1 (B) is chosen. If the only item is removed, the position
        // becomes -1 and nothing is selected.
        val positionToSelect = when {
            // selected item still present
            newSelectedPosition != -1 -> newSelectedPosition
            // if selected item is removed, we select the item on the right, or if there is no item there (last item being removed) we select the previous one
            oldSelectedPosition >= mediaList.size -> mediaList.size - 1
            // no previous selection
            oldSelectedPosition < 0 -> 0
            else -> oldSelectedPosition
        }

        val toSelect = mediaList.getOrNull(positionToSelect)

        // isSelected is rewritten on every item by comparing it with toSelect, which clears any
        // earlier selection.
        return mediaList.map { it.copy(isSelected = it == toSelect) }
    }

    /**
     * Size checks run in parallel and may finish in any order, so each result is matched back to
     * its item by uri. An item with no matching result, or with ignoreSizeError set, gets
     * hasSizeError false. An empty list gives an empty result.
     */
    private fun checkMediaSizes(mediaList: List<MediaPreviewData>): Single<List<MediaPreviewData>> {
        return Single.merge(
            mediaList
                .map { checkFileSizeUseCase(CheckFileSizeUseCase.Params(it.uri)) }
        )
            .toList()
            .map { mediaListData ->
                mediaList.map { mediaPreviewData ->
                    mediaPreviewData.copy(
                        hasSizeError = if (!mediaPreviewData.ignoreSizeError) {
                            mediaListData.firstOrNull { media -> media.uri == mediaPreviewData.uri }?.isTooBig
                                ?: false
                        } else {
                            false
                        },
                    )
                }
            }
    }

    /**
     * An existing thumbnailUri is kept. A video without one gets a thumbnail file, named after its
     * file name or a new UUID if that name is null. Non-videos, and videos whose generation
     * returns null, end up with a null thumbnailUri. Generation runs synchronously on the thread
     * that runs this flatMap.
     */
    private fun generateMissingVideoThumbnails(mediaList: List<MediaPreviewData>): Single<List<MediaPreviewData>> {
        return Single.just(mediaList.map { it.thumbnailUri ?: if (it.isVideo) thumbnailGenerator.generate(it.uri, fileUtils.getFileName(it.uri) ?: UUIDUtils.createUUID())?.let { file -> Uri.fromFile(file) } else null })
            .map { thumbnails ->
                mediaList.mapIndexed { index, item ->
                    item.copy(
                        thumbnailUri = thumbnails.getOrNull(index),
                    )
                }
            }
    }

    /**
     * Thumbnail upload ids are tracked by thumbnail uri, separately from the media upload ids.
     */
    private fun uploadMissingThumbnails(mediaList: List<MediaPreviewData>): Single<List<MediaPreviewData>> {
        return uploadMissingFiles(
            mediaList,
            getFileUploadId = { it.thumbnailUploadId },
            getUri = { it.thumbnailUri },
            setFileUploadId = { item, id -> item.copy(thumbnailUploadId = id) },
        )
    }

    /**
     * A video is only uploaded after it is transcoded successfully, so the uploaded uri is the
     * transcoded one set by observeTranscodingStates.
     */
    private fun uploadMissingMedias(mediaList: List<MediaPreviewData>): Single<List<MediaPreviewData>> {
        return uploadMissingFiles(
            mediaList,
            getFileUploadId = { it.fileUploadId },
            getUri = { it.uri },
            setFileUploadId = { item, id -> item.copy(fileUploadId = id) },
            uploadFilter = { item -> !item.isVideo || item.videoTranscodingStatus == MediaPreviewData.TranscodingStatus.SUCCESS },
        )
    }

    /**
     * Loads the uploads already referenced by the items. It skips items with errors or items
     * rejected by uploadFilter. A uri is uploaded only if no existing upload with that original
     * uri is still unfailed. New uploads replace existing entries for the same uris. Every item
     * then gets the id of the first upload whose original uri equals its current uri, or null, so
     * an id whose uri no longer matches is cleared.
     */
    private fun uploadMissingFiles(
        mediaList: List<MediaPreviewData>,
        getFileUploadId: (MediaPreviewData) -> String?,
        getUri: (MediaPreviewData) -> Uri?,
        setFileUploadId: (MediaPreviewData, String?) -> MediaPreviewData,
        uploadFilter: (MediaPreviewData) -> Boolean = { true },
    ): Single<List<MediaPreviewData>> {
        return mediaList
            .mapNotNull { getFileUploadId(it) }
            .let {
                // With no known ids the empty Flowable turns into an empty list, and the
                // repository is not queried.
                if (it.isEmpty()) {
                    Flowable.empty()
                } else {
                    Single.merge(it.map { fileUploadId -> fileRepository.getFileUpload(fileUploadId) })
                }
            }
            .toList()
            .flatMap { fileUploads ->
                mediaList
                    .filterNot { it.hasError }
                    .filter(uploadFilter)
                    .mapNotNull { item -> getUri(item) }
                    .filter { uri -> fileUploads.none { it.originalFileUri == uri && !it.isFailed() } }
                    .let { uris ->
                        (if (uris.isEmpty()) {
                            // Nothing new to upload, so filesUploadUseCase is not called.
                            Single.just(emptyList<FileUpload>())
                        } else {
                            // Images are limited to a pixel size read from an integer resource.
                            filesUploadUseCase(
                                FilesUploadUseCase.Params(
                                    uris,
                                    maxPixelSize = resourceUtils.getIntegerValue(
                                        ch.beekeeper.features.chat.R.integer.message_max_image_size_in_pixels
                                    ),
                                )
                            )
                        }).map { newUploads ->
                            fileUploads
                                .filterNot { it.originalFileUri in uris }
                                .plus(newUploads)
                        }
                    }
                    .map { allFileUploads ->
                        mediaList.map { mediaPreviewData ->
                            setFileUploadId(
                                mediaPreviewData,
                                allFileUploads.firstOrNull { uploadData -> uploadData.originalFileUri == getUri(mediaPreviewData) }?.id,
                            )
                        }
                    }
            }
    }

    /**
     * Results are keyed by originalUri. A matching item gets the transcoded uri, or the original
     * uri if there is none, plus the new status. Items with no result are returned unchanged.
     */
    private fun observeTranscodingStates(mediaList: List<MediaPreviewData>): Observable<List<MediaPreviewData>> {
        return transcodeVideosUseCase
            .observeTranscodingResults(mediaList.map { it.originalUri })
            .map { resultMap ->
                // Prefer the last emitted list so that its state (selection, upload ids, errors) is kept; fall back to the given list.
                (lastMediaPreviews ?: mediaList).map { item ->
                    resultMap[item.originalUri]
                        ?.takeIf { it.originalUri == item.originalUri }
                        ?.let { result ->
                            item.copy(
                                uri = result.transcodedUri ?: result.originalUri,
                                originalUri = result.originalUri,
                                videoTranscodingStatus = result.transcodingStatus,
                            )
                        } ?: item
                }
            }
    }

    /**
     * Media and thumbnail upload ids are observed together, and every emission recomputes the
     * flags. isUploading and the quota error consider both uploads, but each failure flag uses
     * only its own upload. With no ids, a single list is emitted with every flag false.
     */
    private fun observeLoadingStates(mediaList: List<MediaPreviewData>): Observable<List<MediaPreviewData>> {
        return (mediaList.mapNotNull { it.fileUploadId } + mediaList.mapNotNull { it.thumbnailUploadId })
            .let { fileUploadIds ->
                if (fileUploadIds.isNotEmpty()) {
                    fileRepository.getObservableFileUploads(fileUploadIds)
                } else {
                    Observable.just(emptyList())
                }
            }
            .map { fileUploads ->
                mediaList.map { item ->
                    val fileUploadData = fileUploads.firstOrNull { it.id == item.fileUploadId }
                    val fileUploadThumbnailData = fileUploads.firstOrNull { it.id == item.thumbnailUploadId }

                    item.copy(
                        isUploading = fileUploadData?.isOngoing() == true || fileUploadThumbnailData?.isOngoing() == true,
                        hasUploadError = fileUploadData?.isFailed() == true,
                        hasThumbnailUploadError = fileUploadThumbnailData?.isFailed() == true,
                        hasFreemiumUploadQuotaReachedError = fileUploadData?.errorType == FileUpload.ErrorType.FREEMIUM_UPLOAD_QUOTA_REACHED ||
                                fileUploadThumbnailData?.errorType == FileUpload.ErrorType.FREEMIUM_UPLOAD_QUOTA_REACHED,
                    )
                }
            }
    }

    /**
     * Sending is disabled by too many items, any item error, or any ongoing upload or transcoding.
     * For example, 21 items give SEND_DISABLED and a plural label built with 20. The list strip is
     * shown only for two or more items.
     */
    private fun createOutputParams(mediaList: List<MediaPreviewData>): OutputParams {
        val mediaListTooBig = mediaList.size > MAX_LIST_SIZE
        val mediaListHasErrors = mediaList.any { it.hasError }
        val mediaListStillLoading = mediaList.any { it.isUploading || it.isTranscoding }
        val sendButtonState = if (mediaListTooBig || mediaListHasErrors || mediaListStillLoading) {
            SendButtonState.SEND_DISABLED
        } else {
            SendButtonState.SEND
        }
        val mediaListErrorLabel = when {
            mediaListTooBig -> PluralsResLocalizable(
                ch.beekeeper.features.chat.R.plurals.error_label_send_confirmation_too_many,
                MAX_LIST_SIZE
            )

            else -> null
        }

        return OutputParams(
            mediaList = mediaList,
            mediaListVisible = mediaList.size >= 2,
            sendButtonState = sendButtonState,
            mediaListErrorLabel = mediaListErrorLabel,
        )
    }

    /**
     * Gives the base class the Provider type for this use case.
     */
    override val providerClass: Class<Provider>
        get() = Provider::class.java

    data class OutputParams(
        val mediaList: List<MediaPreviewData>,
        val mediaListVisible: Boolean,
        val sendButtonState: SendButtonState,
        val mediaListErrorLabel: Localizable?,
    )

    /**
     * A null selectedItem, or one no longer present, falls back to the rules in
     * processListUpdates.
     */
    data class Params(
        val currentList: List<MediaPreviewData>,
        val selectedItem: Uri? = null,
        val itemsToAdd: List<Uri>? = null,
        val itemsToRemove: List<Uri>? = null,
    )

    //region Provider
    class Provider @Inject constructor(
        provider: javax.inject.Provider<UpdateGalleryMediaListUseCase>,
    ) : DestroyableProvider<UpdateGalleryMediaListUseCase>(provider)
    //endregion
}
