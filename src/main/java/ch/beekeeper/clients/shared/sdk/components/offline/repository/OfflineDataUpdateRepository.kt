package ch.beekeeper.clients.shared.sdk.components.offline.repository

import ch.beekeeper.clients.shared.sdk.components.offline.dao.OfflineDataUpdateDao
import ch.beekeeper.clients.shared.sdk.components.offline.models.OfflineDataUpdate
import ch.beekeeper.clients.shared.sdk.components.offline.models.toDbModel
import ch.beekeeper.clients.shared.sdk.components.offline.models.toDomainModel
import ch.beekeeper.clients.shared.sdk.extensions.suspendRunCatching

import com.github.kittinunf.result.Result

internal class OfflineDataUpdateRepository(
    private val offlineDataUpdateDao: OfflineDataUpdateDao
) : OfflineDataUpdateRepositoryType {

    override suspend fun storeOfflineDataUpdate(offlineDataUpdate: OfflineDataUpdate): Result<Unit, Throwable> =
        suspendRunCatching {
            offlineDataUpdateDao.storeOfflineDataUpdate(offlineDataUpdate.toDbModel())
        }

    /**
     * type is passed to the DAO unchanged, including null; this class does not filter any rows
     * itself.
     */
    override suspend fun getOfflineDataUpdates(
        type: String?,
        userId: String
    ): Result<List<OfflineDataUpdate>, Throwable> = suspendRunCatching {
        // Each database row is mapped to a domain model in the same order, so an empty query gives
        // an empty list.
        offlineDataUpdateDao.getOfflineDataUpdates(type, userId).map { it.toDomainModel() }
    }

    override suspend fun removeOfflineDataUpdateByKey(key: String, userId: String): Result<Unit, Throwable> =
        suspendRunCatching {
            offlineDataUpdateDao.removeOfflineDataUpdateByKey(key, userId)
        }

    override suspend fun removeAllOfflineDataUpdates(userId: String): Result<Unit, Throwable> = suspendRunCatching {
        offlineDataUpdateDao.removeAllOfflineDataUpdates(userId)
    }
}
