/*
 * Stores, lists and deletes offline data update rows for one user through the generated offline
 * data update queries of the shared database. Writes and removals run inside withTransaction from
 * BaseDefaultDAO, while reads build a query and hand it to getAll. Every call except the store
 * takes a userId, so one user's rows are never read or removed by another user's call.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.dao

import ch.beekeeper.clients.shared.database.OfflineDataUpdateModel
import ch.beekeeper.clients.shared.database.OfflineDataUpdateModelQueries
import ch.beekeeper.clients.shared.sdk.components.database.SharedDatabaseInstance
import ch.beekeeper.clients.shared.sdk.components.database.type.shared.BaseDefaultDAO
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType

internal class OfflineDataUpdateDaoImpl(
    databaseInstance: SharedDatabaseInstance,
    dispatchers: DispatcherProviderType
) : BaseDefaultDAO<OfflineDataUpdateModelQueries>(databaseInstance, dispatchers), OfflineDataUpdateDao {

    /**
     * Looked up on each access rather than kept in a field, so it always comes from the current
     * database held by the base DAO.
     */
    override val dbQuery: OfflineDataUpdateModelQueries
        get() = database.offlineDataUpdateModelQueries

    /**
     * Passes the model's six fields in the query's parameter order, so any change to that query's
     * columns must be matched here. Whether an existing key is replaced is decided by the query
     * itself.
     */
    override suspend fun storeOfflineDataUpdate(offlineDataUpdate: OfflineDataUpdateModel) = withTransaction {
        dbQuery.insertOrUpdateOfflineDataUpdate(
            offlineDataUpdate.key,
            offlineDataUpdate.type,
            offlineDataUpdate.dataRecords,
            offlineDataUpdate.syncStrategy,
            offlineDataUpdate.state,
            offlineDataUpdate.userId
        )
    }

    override suspend fun getOfflineDataUpdates(type: String?, userId: String): List<OfflineDataUpdateModel> {
        // A null type lists every update the user has, and any other value narrows the list to
        // that type, for example "poll" with user "u1" yields only u1's rows of that type.
        val findCondition = when {
            type == null -> dbQuery.selectAllOfflineDataUpdates(userId)
            else -> dbQuery.selectOfflineDataUpdatesByType(type, userId)
        }
        return getAll(findCondition)
    }

    /**
     * Deletes only when both the key and the user match, so a key owned by another user stays
     * untouched.
     */
    override suspend fun removeOfflineDataUpdateByKey(key: String, userId: String) = withTransaction {
        dbQuery.removeOfflineDataUpdateByKey(key, userId)
    }

    /**
     * Clears every update of this user, whatever its type or state.
     */
    override suspend fun removeAllOfflineDataUpdates(userId: String) = withTransaction {
        dbQuery.removeAllOfflineDataUpdates(userId)
    }
}
