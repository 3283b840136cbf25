/*
 * Moves a user's offline files from the temporary directory to the final directory through the
 * cache repository. It logs any failure and returns the repository's result unchanged.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import ch.beekeeper.clients.shared.sdk.components.logging.logError
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.clients.shared.sdk.components.offline.cache.OfflineCacheRepositoryType
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.onFailure

internal class MoveManifestTempDirectoryToTargetUseCase(
    private val offlineCacheRepository: OfflineCacheRepositoryType,
) : MoveTempToTargetDirectoryUseCaseType {

    override suspend fun invoke(userId: String): Result<Unit, Throwable> {
        // onFailure only logs the error, so the failure Result still reaches the caller, who must
        // check it.
        return offlineCacheRepository.moveFilesFromTempToFinalDirectory(userId).onFailure {
            logError(OfflineModeSyncTag, "Failed to move files from temp to target directory: ${it.message}")
        }
    }
}
