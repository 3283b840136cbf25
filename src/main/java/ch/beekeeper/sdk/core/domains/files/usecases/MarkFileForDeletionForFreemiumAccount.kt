/*
 * Marks an uploaded file for deletion only on freemium accounts: the feature flag is checked
 * first, and only when it reports freemium is the work handed to the marking use case, whose
 * outcome is converted into a Kotlin Result.
 */
package ch.beekeeper.sdk.core.domains.files.usecases

import ch.beekeeper.clients.shared.sdk.components.files.usecases.MarkUploadedFileForDeletionUseCaseType
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.toKotlinResult
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class MarkFileForDeletionForFreemiumAccount @Inject constructor(
    private val markUploadedFileForDeletionUseCase: MarkUploadedFileForDeletionUseCaseType,
    private val featureFlags: FeatureFlags,
    dispatcher: CoroutineDispatcher
) : SuspendParamsUseCase<MarkFileForDeletionForFreemiumAccount.Params, Result<Unit>>(dispatcher) {

    override suspend fun buildUseCase(params: Params): Result<Unit> {
        // Accounts that are not freemium succeed at once without touching the file.
        if (!featureFlags.isFreemium()) {
            return Result.success(Unit)
        }
        return markUploadedFileForDeletionUseCase.invoke(params.fileUploadId).toKotlinResult()
    }

    /**
     * The id may be null and is passed on unchanged.
     */
    data class Params(val fileUploadId: String?)
}
