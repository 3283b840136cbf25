/*
 * Clears the processed copy of an upload in two ordered steps: the local processed file is deleted
 * first, then the repository drops its processed-file record for that upload id.
 */
package ch.beekeeper.sdk.core.domains.files.usecases

import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class CleanProcessedFileFromUploadUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val fileRepository: FileRepository
) : SuspendParamsUseCase<CleanProcessedFileFromUploadUseCase.Params, Unit>(dispatcher) {

    override suspend fun buildUseCase(params: Params) {
        // With no processed file the local step is skipped and only the repository record is
        // cleaned.
        params.fileUpload.processedFile?.delete()
        fileRepository.cleanFileUploadProcessedFile(params.fileUpload.id).await()
    }

    data class Params(val fileUpload: FileUpload)
}
