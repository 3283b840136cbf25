/*
 * Prepares an image upload before it is sent. It loads the stored upload and skips anything that
 * is not an image or is a GIF. When the upload has a pixel limit and no processed file yet, it
 * shrinks the image to a JPEG within that limit. It then fills in any missing width and height,
 * and returns the outcome as a Result.
 */
package ch.beekeeper.sdk.core.domains.files.usecases

import android.content.Context
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.extensions.uriForUpload
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.domains.files.utils.FileUploadTag
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.compressors.ImageCompressor
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.extensions.tryOrLogCancellable
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

/**
 * Resizes the image of a file upload and updates its media size if:
 *
 *  * Media type is an image.
 *  * Image is not a GIF.
 */
class ProcessImageForUploadUseCase @Inject internal constructor(
    dispatcher: CoroutineDispatcher,
    private val context: Context,
    private val fileRepository: FileRepository
) : SuspendParamsUseCase<ProcessImageForUploadUseCase.Params, Result<Unit>>(dispatcher) {

    override suspend fun buildUseCase(params: Params): Result<Unit> = suspendRunCatching {
        val fileUpload = fileRepository.getFileUpload(params.fileUploadId).await()

        if (!fileUpload.isImage()) return@suspendRunCatching
        // A null metadata or MIME type does not stop processing; only an explicit GIF type is
        // skipped.
        if (fileUpload.originalFileMetadata?.mimeType == "image/gif") return@suspendRunCatching

        val maxPixelSize = fileUpload.maxPixelSize
        if (maxPixelSize != null) {
            tryResizingImage(fileUpload, maxPixelSize)
        } else {
            logInfo(FileUploadTag, "Skipping image resizing before upload.")
        }

        // The upload is loaded again so the size check sees the record as updated by resizing, not
        // the copy read before it.
        tryOrLogCancellable {
            updateMediaSizeIfNeeded(fileRepository.getFileUpload(params.fileUploadId).await())
        }
    }

    private suspend fun tryResizingImage(fileUpload: FileUpload, maxPixelSize: Int) {
        // An existing processed file means resizing already happened, so repeated calls do not
        // compress again.
        if (fileUpload.processedFile != null) return

        logInfo(FileUploadTag, "Trying to resize image to $maxPixelSize pixels before upload.")

        val compressor = ImageCompressor(context)
        val compressedFile = compressor.compressSuspend(fileUpload.originalFileUri, maxPixelSize)
        // The compressed output becomes the processed file, and its type is set to JPEG whatever
        // the original format was.
        fileRepository.updateFileUpload(
            id = fileUpload.id,
            processedFilePath = compressedFile.path,
            mimeType = "image/jpeg"
        ).await()
    }

    internal suspend fun updateMediaSizeIfNeeded(fileUpload: FileUpload) {
        // Measuring runs when either dimension is missing, for example width 800 with a null
        // height.
        if (fileUpload.originalFileMetadata?.width != null && fileUpload.originalFileMetadata?.height != null) {
            return
        }

        // Both values are read from the file at uriForUpload and written together to the upload
        // record.
        val imageDimensions = FileUtils.getImageDimensions(context, fileUpload.uriForUpload)
        fileRepository.updateFileUploadMediaSize(
            id = fileUpload.id,
            mediaWidth = imageDimensions.width,
            mediaHeight = imageDimensions.height
        ).await()
    }

    data class Params(val fileUploadId: String)
}
