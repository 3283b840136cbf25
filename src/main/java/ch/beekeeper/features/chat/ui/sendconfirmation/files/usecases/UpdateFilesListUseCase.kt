/*
 * Rebuilds the attachment list for the send-confirmation screen: it applies removals and
 * additions, marks files that are too large, hands files with no usable upload to the upload use
 * case, and then follows upload progress to set per-file loading and error flags and the send
 * button state. Data moves as one immutable list from stage to stage, and each stage returns
 * copies of FilePreviewData instead of changing shared state. Only the last stage keeps emitting,
 * so the output updates as upload states change.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases

import android.net.Uri

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.models.SendButtonState
import ch.beekeeper.features.chat.ui.chat.usecases.FilesUploadUseCase
import ch.beekeeper.features.chat.ui.sendconfirmation.files.models.FilePreviewData
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentType
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.PluralsResLocalizable
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class UpdateFilesListUseCase @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val checkFileSizeUseCase: CheckFileSizeUseCase,
    private val filesUploadUseCase: FilesUploadUseCase,
    private val fileRepository: FileRepository,
    private val fileUtils: FileUtils,
    private val resourceUtils: ResourceUtils
) : ParamsUseCase<UpdateFilesListUseCase.Params, Observable<UpdateFilesListUseCase.OutputParams>>() {

    /**
     * The size-check and upload stages run once per call. After that, each repository update
     * re-runs the mapping, and distinctUntilChanged drops any OutputParams equal to the previous
     * one, using data class equality.
     */
    override fun buildUseCase(params: Params): Observable<OutputParams> {
        return processListUpdates(params)
            .flatMap { checkFileSizes(it) }
            .flatMap { uploadMissingFiles(it) }
            .flatMapObservable { checkLoadingStates(it) }
            .map { createOutputParams(it) }
            .distinctUntilChanged()
            .observeOn(schedulerProvider.mainThread())
    }

    private fun processListUpdates(params: Params): Single<List<FilePreviewData>> {
        return Single.fromCallable<List<FilePreviewData>> {
            val result = params.currentList.toMutableList()

            // Removal runs before adding. A null itemsToRemove removes nothing.
            result.removeAll { params.itemsToRemove?.contains(it.uri) == true }

            params.itemsToAdd?.let { items ->
                val filesToAdd = items.filter { itemToAdd -> params.currentList.none { it.uri == itemToAdd } }
                result.addAll(filesToAdd.map { uri ->
                    FilePreviewData(
                        uri = uri,
                        fileName = fileUtils.getFileName(uri),
                        fileAttachmentType = FileAttachmentType.fromMimeType(fileUtils.getMimeType(uri))
                    )
                })
            }

            result
        }.subscribeOn(schedulerProvider.computation())
            .observeOn(schedulerProvider.io())
    }

    private fun checkFileSizes(dataList: List<FilePreviewData>): Single<List<FilePreviewData>> {
        // Runs one size check per file and matches the results back by URI, so completion order
        // does not matter. A file with no matching result gets hasSizeError = false.
        return Single.merge(dataList.map { checkFileSizeUseCase(CheckFileSizeUseCase.Params(it.uri)) })
            .toList()
            .map { errorList ->
                dataList.map { it.copy(hasSizeError = errorList.find { error -> error.uri == it.uri }?.isTooBig == true) }
            }
    }

    // Starts uploads for files without a successful upload yet and links each file to its upload.
    private fun uploadMissingFiles(dataList: List<FilePreviewData>): Single<List<FilePreviewData>> {
        // Fetches the uploads already linked to files. With no ids, Flowable.empty makes toList
        // emit an empty list, so the chain still continues.
        return dataList.mapNotNull { it.fileUploadId }
            .let {
                if (it.isEmpty()) {
                    Flowable.empty()
                } else {
                    Single.merge(it.map(fileRepository::getFileUpload))
                }
            }
            .toList()
            .flatMap { fileUploads ->
                dataList.filterNot { it.hasError }
                    .map { it.uri }
                    .filter { uri -> fileUploads.none { it.originalFileUri == uri && !it.isFailed() } }
                    .let { uploadUris ->
                        (if (uploadUris.isEmpty()) {
                            // uploadUris holds the files without hasError that have no upload
                            // except failed ones. So a file whose only upload failed is sent
                            // again, and if nothing qualifies no upload starts.
                            Single.just(emptyList())
                        } else {
                            val maxSize = resourceUtils.getIntegerValue(R.integer.message_max_image_size_in_pixels)
                            // New uploads replace earlier ones for the same URI. Example: A has a
                            // failed upload, B has none, and C has a size error. A and B are
                            // uploaded, A's failed upload is dropped, and C ends with fileUploadId
                            // null. The upload's original file name, when present, overrides the
                            // local name.
                            filesUploadUseCase(FilesUploadUseCase.Params(files = uploadUris, maxPixelSize = maxSize))
                        }).map { fileUploads.filterNot { uploadUris.contains(it.originalFileUri) } + it }
                    }
                    .map { fileUploadList ->
                        dataList.map { data ->
                            fileUploadList.find { it.originalFileUri == data.uri }.let { fileUpload ->
                                data.copy(
                                    fileUploadId = fileUpload?.id,
                                    fileName = fileUpload?.originalFileMetadata?.fileName ?: data.fileName
                                )
                            }
                        }
                    }
            }
    }

    private fun checkLoadingStates(dataList: List<FilePreviewData>): Observable<List<FilePreviewData>> {
        return dataList.mapNotNull { it.fileUploadId }
            .let {
                if (it.isEmpty()) {
                    // With no linked uploads, one empty list is emitted so the screen still
                    // receives a single output.
                    Observable.just(emptyList())
                } else {
                    fileRepository.getObservableFileUploads(it)
                }
            }
            .map { fileUploadList ->
                dataList.map { data ->
                    val fileUpload = fileUploadList.find { it.id == data.fileUploadId }

                    // A file with no matching upload gets all three flags set to false.
                    data.copy(
                        isLoading = fileUpload?.isOngoing() == true,
                        hasUploadError = fileUpload?.isFailed() == true,
                        hasFreemiumUploadQuotaReachedError = fileUpload?.hasReachedFreemiumUploadQuota == true
                    )
                }
            }
    }

    private fun createOutputParams(dataList: List<FilePreviewData>): OutputParams {
        // For example, 21 files give isTooLongList = true, which disables sending and adds the
        // label.
        val isTooLongList = dataList.size > MAX_LIST_SIZE

        val hasError = isTooLongList || dataList.any { it.hasError }
        val isDataLoading = dataList.any { it.isLoading }

        return OutputParams(
            fileList = dataList,
            sendButtonState = if (hasError || isDataLoading) {
                // Sending stays disabled while any file is loading or has an error, or while the
                // list is over the limit.
                SendButtonState.SEND_DISABLED
            } else {
                SendButtonState.SEND
            },
            fileListErrorLabel = if (isTooLongList) {
                // The quantity is the limit, not the actual number of files.
                PluralsResLocalizable(
                    pluralsRes = R.plurals.error_label_send_confirmation_too_many,
                    quantity = MAX_LIST_SIZE
                )
            } else {
                null
            }
        )
    }

    /**
     * currentList is the starting list. A null itemsToAdd or itemsToRemove leaves that side
     * unchanged.
     */
    data class Params(
        val currentList: List<FilePreviewData>,
        val itemsToAdd: List<Uri>? = null,
        val itemsToRemove: List<Uri>? = null
    )

    /**
     * fileListErrorLabel is non-null only when the list exceeds MAX_LIST_SIZE.
     */
    data class OutputParams(
        val fileList: List<FilePreviewData>,
        val sendButtonState: SendButtonState,
        val fileListErrorLabel: Localizable?
    )

    companion object {
        /**
         * Lists with more than this many files are flagged; exactly 20 is allowed.
         */
        private const val MAX_LIST_SIZE = 20
    }
}
