/*
 * Declares the storage contract for offline data updates, where each read and removal is scoped to
 * one user id and reads may be filtered by type.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.dao

import ch.beekeeper.clients.shared.database.OfflineDataUpdateModel

interface OfflineDataUpdateDao {
    suspend fun getOfflineDataUpdates(type: String?, userId: String): List<OfflineDataUpdateModel>
    suspend fun storeOfflineDataUpdate(offlineDataUpdate: OfflineDataUpdateModel)
    suspend fun removeOfflineDataUpdateByKey(key: String, userId: String)
    suspend fun removeAllOfflineDataUpdates(userId: String)
}
