/*
 * Registers a finished upload with the repository and then marks its stored record as done.
 * buildUseCase loads the upload record and sends it to either the medium or the file registration
 * call, depending on isMedium. It then deletes any processed copy and, only on success, writes
 * status DONE with the given key. A failure whose message carries the daily attachment limit text
 * becomes FreemiumUploadQuotaReachedException; any other failure is rethrown unchanged.
 */
package ch.beekeeper.sdk.core.domains.files.usecases

import android.content.Context
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.extensions.getFileSize
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class RegisterUploadedFileUseCase @Inject constructor(
    private val context: Context,
    dispatcher: CoroutineDispatcher,
    private val fileRepository: FileRepository,
) : SuspendParamsUseCase<RegisterUploadedFileUseCase.Params, Unit>(dispatcher) {

    override suspend fun buildUseCase(params: Params) {
        val fileUpload = fileRepository.getFileUpload(params.fileUploadId).await()
        val file = fileUpload.originalFileMetadata

        // The try yields the Result from the chosen registration call, so a rejected registration
        // comes back as a value and reaches the check below. An exception thrown by the call
        // itself still runs the cleanup, then skips the status update.
        val result = try {
            if (fileUpload.isMedium()) {
                registerMedium(params, fileUpload, file)
            } else {
                registerFile(params, fileUpload, file)
            }
        } finally {
            // The processed copy is discarded whether or not registration succeeded
            fileUpload.processedFile?.delete()
        }

        // Runs after the processed copy is deleted; any failure throws here, so the record is
        // never marked DONE.
        result.onFailure {
            // May replace the failure with the quota exception; if it returns normally, the
            // original throwable is rethrown on the next line.
            processResponseFailure(it)
            throw it
        }

        fileRepository.updateFileUpload(
            id = params.fileUploadId,
            status = FileUpload.Status.DONE,
            key = params.key,
        ).await()
    }

    private fun processResponseFailure(throwable: Throwable) {
        // A substring match, so extra wording around the server text still matches; a null message
        // never matches.
        if (throwable.message?.contains(FREEMIUM_UPLOAD_QUOTE_REACHED_SERVER_ERROR_MESSAGE) == true) throw FreemiumUploadQuotaReachedException()
    }

    private suspend fun registerMedium(
        params: Params,
        fileUpload: FileUpload,
        file: FileUpload.OriginalFileMetadata?,
    ) = with(fileUpload) {
        // The media type falls back from the file's own MIME type to the usage type's default and
        // then to application/octet-stream, so null metadata still sends a value. Unlike
        // registerFile, this also sends duration, width and height.
        fileRepository.registerUploadedMedium(
            fileUploadId = id,
            fileName = file?.fileName,
            key = params.key,
            mediaType = file?.mimeType ?: usageType.defaultMimeType ?: "application/octet-stream",
            fileSize = fileUpload.getFileSize(context),
            usageType = usageType,
            mediaDuration = file?.duration,
            mediaWidth = file?.width,
            mediaHeight = file?.height,
        )
    }

    private suspend fun registerFile(
        params: Params,
        fileUpload: FileUpload,
        file: FileUpload.OriginalFileMetadata?,
    ) = with(fileUpload) {
        fileRepository.registerUploadedFile(
            fileUploadId = id,
            fileName = file?.fileName,
            key = params.key,
            mediaType = file?.mimeType ?: usageType.defaultMimeType ?: "application/octet-stream",
            fileSize = fileUpload.getFileSize(context),
            usageType = usageType,
        )
    }

    /**
     * key is sent with the registration and stored again with the DONE status.
     */
    data class Params(val fileUploadId: String, val key: String)

    class FreemiumUploadQuotaReachedException : RuntimeException()

    companion object {
        const val FREEMIUM_UPLOAD_QUOTE_REACHED_SERVER_ERROR_MESSAGE =
            "Maximum number of attachments reached today"
    }
}
