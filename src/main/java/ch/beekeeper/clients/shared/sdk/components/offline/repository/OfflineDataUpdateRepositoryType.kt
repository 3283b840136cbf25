/*
 * Sets out the suspend operations for saving, reading and deleting offline data updates, each one
 * tied to a userId. Every outcome comes back as a Result whose failure side is a Throwable.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.repository

import ch.beekeeper.clients.shared.sdk.components.offline.models.OfflineDataUpdate

import com.github.kittinunf.result.Result

interface OfflineDataUpdateRepositoryType {

    suspend fun storeOfflineDataUpdate(
        offlineDataUpdate: OfflineDataUpdate,
    ): Result<Unit, Throwable>

    /**
     * type defaults to null, so callers can leave it out. Because it comes before userId, they
     * must then pass userId by name.
     */
    suspend fun getOfflineDataUpdates(
        type: String? = null,
        userId: String,
    ): Result<List<OfflineDataUpdate>, Throwable>

    suspend fun removeOfflineDataUpdateByKey(
        key: String,
        userId: String,
    ): Result<Unit, Throwable>

    suspend fun removeAllOfflineDataUpdates(
        userId: String,
    ): Result<Unit, Throwable>
}
