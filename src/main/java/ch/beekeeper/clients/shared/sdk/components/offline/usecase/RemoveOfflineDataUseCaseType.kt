package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import com.github.kittinunf.result.Result

/**
 * Removes one offline data update, identified by key, for a given user.
 */
interface RemoveOfflineDataUseCaseType {

    /**
     * Removes a specific offline data update.
     *
     *  Success and failure of the removal are logged, and the result of the removal is returned.
     *
     *  @param userId: the user the data belongs to.
     *  @param key: the key representing the data to remove.
     *  @param waitForSynced: if `true`, it awaits synchronization before attempting to delete.
     */
    suspend operator fun invoke(userId: String, key: String, waitForSynced: Boolean): Result<Unit, Throwable>
}
