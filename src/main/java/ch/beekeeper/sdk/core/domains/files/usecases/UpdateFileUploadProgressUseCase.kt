/*
 * Writes an upload's progress percentage to its stored record through the repository and suspends
 * until the update completes. Only the id and progress are passed to updateFileUpload.
 */
package ch.beekeeper.sdk.core.domains.files.usecases

import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class UpdateFileUploadProgressUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val fileRepository: FileRepository,
) : SuspendParamsUseCase<UpdateFileUploadProgressUseCase.Params, Unit>(dispatcher) {

    override suspend fun buildUseCase(params: Params) {
        fileRepository.updateFileUpload(
            id = params.fileUploadId,
            progressPercentage = params.progressPercentage,
        ).await()
    }

    /**
     * progressPercentage is passed through with no range check here.
     */
    data class Params(val fileUploadId: String, val progressPercentage: Int)
}
