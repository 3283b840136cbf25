/*
 * Purges one user's offline state in four independent steps: cached manifests, the FINAL and TEMP
 * cache directories, and stored offline data updates. Each step's outcome is logged under the
 * offline sync tag and kept in its own value, so a failing step doesn't stop the later ones. Only
 * after all four have run are the results checked in a fixed order, and the first failure stops
 * the checks.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import ch.beekeeper.clients.shared.sdk.components.logging.logDebug
import ch.beekeeper.clients.shared.sdk.components.logging.logError
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.clients.shared.sdk.components.offline.cache.OfflineCacheRepository
import ch.beekeeper.clients.shared.sdk.components.offline.cache.OfflineCacheRepositoryType
import ch.beekeeper.clients.shared.sdk.components.offline.repository.OfflineDataUpdateRepositoryType
import ch.beekeeper.clients.shared.sdk.components.offline.repository.OfflineManifestRepositoryType
import ch.beekeeper.clients.shared.sdk.extensions.suspendRunCatching
import ch.beekeeper.clients.shared.sdk.utils.result.assertSuccessOrThrow

import com.github.kittinunf.result.Result
import com.github.kittinunf.result.onFailure
import com.github.kittinunf.result.onSuccess

/**
 * Holds no state of its own; each call works only through the three injected repositories, keyed
 * by the given user id.
 */
internal class PurgeOfflineManifestsUseCaseData(
    private val offlineManifestRepository: OfflineManifestRepositoryType,
    private val offlineCacheRepository: OfflineCacheRepositoryType,
    private val offlineDataUpdateRepository: OfflineDataUpdateRepositoryType
) : PurgeOfflineManifestsDataUseCaseType {

    override suspend operator fun invoke(userId: String): Result<Unit, Throwable> = suspendRunCatching {

        // onSuccess and onFailure only log and hand back the same Result, so manifestsResult still
        // holds the removal's outcome for the check at the end.
        val manifestsResult = offlineManifestRepository.removeCachedOfflineManifests(userId)
            .onSuccess {
                logDebug(OfflineModeSyncTag, "Successfully removed cached offline manifests.")
            }
            .onFailure {
                logError(
                    OfflineModeSyncTag,
                    "Failed to remove cached offline manifests: ${it.message}"
                )
            }

        // FINAL and TEMP directories are removed in separate calls with separate results, so a
        // failure in one doesn't skip the attempt on the other.
        val cacheDirectoryResult = offlineCacheRepository.removeOfflineCacheDirectory(OfflineCacheRepository.DirectoryType.FINAL, userId)
            .onSuccess {
                logDebug(
                    OfflineModeSyncTag,
                    "Successfully removed manifest files from cache directory."
                )
            }
            .onFailure {
                logError(
                    tag = OfflineModeSyncTag,
                    message = "Failed to remove files from cache directory: ${it.message}"
                )
            }

        val tempDirectoryResult = offlineCacheRepository.removeOfflineCacheDirectory(OfflineCacheRepository.DirectoryType.TEMP, userId)
            .onSuccess {
                logDebug(
                    OfflineModeSyncTag,
                    "Successfully removed manifest files from temp directory."
                )
            }
            .onFailure {
                logError(
                    tag = OfflineModeSyncTag,
                    message = "Failed to remove files from temp directory: ${it.message}"
                )
            }

        // Data updates are removed last, after the cache files, and are still attempted if any
        // earlier removal failed.
        val dataUpdatesResult = offlineDataUpdateRepository.removeAllOfflineDataUpdates(userId)
            .onSuccess {
                logDebug(OfflineModeSyncTag, "Successfully removed offline data updates.")
            }
            .onFailure {
                logError(
                    OfflineModeSyncTag,
                    "Failed to remove offline data updates: ${it.message}"
                )
            }

        // Every step runs even if an earlier one failed; failures are only rethrown here.
        manifestsResult.assertSuccessOrThrow()
        // If the manifests and the cache directory both failed, only the manifests error surfaces,
        // because the first assertion that throws ends the block; the other failures appear only
        // in the logs.
        cacheDirectoryResult.assertSuccessOrThrow()
        tempDirectoryResult.assertSuccessOrThrow()
        dataUpdatesResult.assertSuccessOrThrow()
    }
}
