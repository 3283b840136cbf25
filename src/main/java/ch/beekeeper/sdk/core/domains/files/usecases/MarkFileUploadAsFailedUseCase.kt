/*
 * Records a failure reason on a stored file upload; the use case runs on the injected dispatcher
 * and suspends until the repository's Rx call finishes.
 */
package ch.beekeeper.sdk.core.domains.files.usecases

import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class MarkFileUploadAsFailedUseCase @Inject internal constructor(
    dispatcher: CoroutineDispatcher,
    private val fileRepository: FileRepository
) : SuspendParamsUseCase<MarkFileUploadAsFailedUseCase.Params, Unit>(dispatcher) {

    override suspend fun buildUseCase(params: Params) {
        // await() suspends until the repository call completes and rethrows its error, so a failed
        // write reaches the caller.
        fileRepository.markFileUploadAsFailed(params.fileUploadId, params.errorType).await()
    }

    data class Params(
        val fileUploadId: String,
        val errorType: FileUpload.ErrorType
    )
}
