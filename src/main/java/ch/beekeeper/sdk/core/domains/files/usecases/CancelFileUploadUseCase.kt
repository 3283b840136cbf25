/*
 * Cancels one file upload by its id through the repository, turning the repository's Rx result
 * into a suspend call whose outcome is handed back as a Result.
 */
package ch.beekeeper.sdk.core.domains.files.usecases

import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class CancelFileUploadUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val fileRepository: FileRepository
) : SuspendParamsUseCase<CancelFileUploadUseCase.Params, Result<Unit>>(dispatcher) {

    override suspend fun buildUseCase(params: Params): Result<Unit> = suspendRunCatching {
        // await suspends until the Rx source finishes and rethrows its error, which
        // suspendRunCatching then receives.
        fileRepository.cancelFileUpload(params.fileUploadId).await()
    }

    data class Params(val fileUploadId: String)
}
