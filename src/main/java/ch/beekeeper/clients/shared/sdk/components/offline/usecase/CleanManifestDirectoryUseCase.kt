/*
 * Deletes the user's FINAL offline cache directory through the cache repository and logs any
 * failure at info level. The repository's Result is handed back unchanged, so callers decide what
 * a failure means.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import ch.beekeeper.clients.shared.sdk.components.logging.logInfo
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.clients.shared.sdk.components.offline.cache.OfflineCacheRepository
import ch.beekeeper.clients.shared.sdk.components.offline.cache.OfflineCacheRepositoryType

import com.github.kittinunf.result.Result

internal class CleanManifestDirectoryUseCase(
    private val offlineCacheRepository: OfflineCacheRepositoryType,
) : CleanManifestDirectoryUseCaseType {

    override suspend fun invoke(userId: String): Result<Unit, Throwable> {
        // The also block only inspects the result for logging. A failure is neither retried nor
        // converted, and a success is returned as is.
        return offlineCacheRepository.removeOfflineCacheDirectory(
            directoryType = OfflineCacheRepository.DirectoryType.FINAL,
            userId = userId,
        ).also { result ->
            when (result) {
                is Result.Success -> {} // No-op
                is Result.Failure -> logInfo(OfflineModeSyncTag, "Failed to clean manifest directory: ${result.error.message}")
            }
        }
    }
}
