/*
 * Sets the status of a stored upload record through the repository and suspends until the update
 * completes. Unlike RegisterUploadedFileUseCase, which writes DONE together with a key, this
 * passes only the status, so any state can be recorded on its own.
 */
package ch.beekeeper.sdk.core.domains.files.usecases

import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class UpdateFileUploadStatusUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val fileRepository: FileRepository,
) : SuspendParamsUseCase<UpdateFileUploadStatusUseCase.Params, Unit>(dispatcher) {

    override suspend fun buildUseCase(params: Params) {
        fileRepository.updateFileUpload(
            id = params.fileUploadId,
            status = params.status,
        ).await()
    }

    data class Params(val fileUploadId: String, val status: FileUpload.Status)
}
