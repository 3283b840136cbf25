/*
 * Asks the file service to mark an uploaded file for deletion, rejects a null id and logs any
 * failure.
 */
package ch.beekeeper.clients.shared.sdk.components.files.usecases

import ch.beekeeper.clients.shared.sdk.components.logging.logError
import ch.beekeeper.clients.shared.sdk.components.network.services.FileService
import com.github.kittinunf.result.Result

class MarkUploadedFileForDeletionUseCase(
    private val fileService: FileService
) : MarkUploadedFileForDeletionUseCaseType {

    override suspend operator fun invoke(fileUploadId: String?): Result<Unit, Throwable> {
        // A null id never reaches the service, and the caller gets a failure holding an
        // IllegalArgumentException with no message.
        if (fileUploadId == null) {
            logError("Couldn't mark file upload for deletion, file upload id is null")
            return Result.failure(
                IllegalArgumentException()
            )
        }

        // The also block only logs, so the service's result is returned unchanged whether it
        // succeeded or failed.
        return fileService.markUploadedFileForDeletion(
            fileUploadId = fileUploadId
        ).also { result ->
            when (result) {
                is Result.Success -> Unit
                is Result.Failure -> logError(
                    "Couldn't mark file upload with id: $fileUploadId for deletion. It failed with error: ${result.error}"
                )
            }
        }
    }
}
