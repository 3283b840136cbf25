/*
 * Deletes the user's TEMP offline cache directory through the cache repository. It differs from
 * the FINAL directory cleanup only in the directory type and the log text.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import ch.beekeeper.clients.shared.sdk.components.logging.logInfo
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.clients.shared.sdk.components.offline.cache.OfflineCacheRepository
import ch.beekeeper.clients.shared.sdk.components.offline.cache.OfflineCacheRepositoryType

import com.github.kittinunf.result.Result

internal class CleanManifestTempDirectoryUseCase(
    private val offlineCacheRepository: OfflineCacheRepositoryType,
) : CleanManifestTempDirectoryUseCaseType {

    override suspend fun invoke(userId: String): Result<Unit, Throwable> {
        // The Result passes through unchanged, and a failure only adds an info log. If the
        // throwable carries no message, the string template prints null in its place.
        return offlineCacheRepository.removeOfflineCacheDirectory(
            directoryType = OfflineCacheRepository.DirectoryType.TEMP,
            userId = userId,
        ).also { result ->
            when (result) {
                is Result.Success -> {} // No-op
                is Result.Failure -> logInfo(OfflineModeSyncTag, "Failed to clean manifest temp directory: ${result.error.message}")
            }
        }
    }
}
