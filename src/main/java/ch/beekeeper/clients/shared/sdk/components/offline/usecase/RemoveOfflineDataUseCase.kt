/*
 * Removes one offline data update by key for a user. It can first suspend until the sync status
 * observer reports synced, then logs the outcome and returns the repository's result unchanged.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import ch.beekeeper.clients.shared.sdk.components.logging.logDebug
import ch.beekeeper.clients.shared.sdk.components.logging.logError
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.clients.shared.sdk.components.offline.repository.OfflineDataUpdateRepositoryType
import ch.beekeeper.clients.shared.sdk.components.offline.utils.OfflineDataSyncStatusObserverType

import com.github.kittinunf.result.Result
import com.github.kittinunf.result.onFailure
import com.github.kittinunf.result.onSuccess

internal class RemoveOfflineDataUseCase(
    private val offlineDataUpdateRepository: OfflineDataUpdateRepositoryType,
    private val offlineDataSyncStatusObserver: OfflineDataSyncStatusObserverType,
) : RemoveOfflineDataUseCaseType {

    override suspend operator fun invoke(
        userId: String,
        key: String,
        waitForSynced: Boolean,
    ): Result<Unit, Throwable> {
        if (waitForSynced) {
            // Suspends the caller until the observer's wait returns; with false, the removal runs
            // at once even while a sync is in progress.
            offlineDataSyncStatusObserver.waitForSynced()
        }

        return removeOfflineDataUpdateByKey(key, userId)
    }

    /**
     * Both log callbacks include the key, and the Result passes through them unchanged to the
     * caller.
     */
    private suspend fun removeOfflineDataUpdateByKey(key: String, userId: String): Result<Unit, Throwable> =
        offlineDataUpdateRepository.removeOfflineDataUpdateByKey(key, userId)
            .onSuccess { logDebug(OfflineModeSyncTag, "Removed offline data update with key $key from cache") }
            .onFailure { error -> logError(OfflineModeSyncTag, "Failed to remove offline data update with key $key, error: ${error.message}") }
}
