/*
 * Keeps per-user notification dot counts in the shared database through the query object returned
 * by the dbQuery getter. Saving runs in one transaction and, for each model, looks up its userId
 * first, then updates the existing row or inserts a new one. Either way it stamps the current UTC
 * time as the date. Listing and removal each call a single query.
 */
package ch.beekeeper.clients.shared.sdk.components.data.daos

import ch.beekeeper.clients.shared.database.NotificationDotModel
import ch.beekeeper.clients.shared.database.NotificationDotModelQueries
import ch.beekeeper.clients.shared.sdk.components.database.SharedDatabaseInstance
import ch.beekeeper.clients.shared.sdk.components.database.type.shared.BaseDefaultDAO
import ch.beekeeper.clients.shared.sdk.components.logging.logDebug
import ch.beekeeper.clients.shared.sdk.utils.LocalDateTimeUTC
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType
import ch.beekeeper.clients.shared.sdk.utils.toUTCInstant

internal class NotificationDotDAOImpl(
    databaseInstance: SharedDatabaseInstance,
    dispatchers: DispatcherProviderType,
) : BaseDefaultDAO<NotificationDotModelQueries>(databaseInstance, dispatchers), NotificationDotDAO {

    override val dbQuery: NotificationDotModelQueries
        get() = database.notificationDotModelQueries

    /**
     * Duplicate userIds in items end as one row: the first inserts, the second updates, so a batch
     * with counts 3 then 5 for one user stores 5.
     */
    override suspend fun saveNotificationDots(items: List<NotificationDotModel>) =
        withTransaction {
            logDebug("Storing unread count models: $items")

            items.forEach {
                updateOrInsert(it)
            }
        }

    override suspend fun getNotificationDotsAsList(): List<NotificationDotModel> {
        return getAll(dbQuery.selectAllNotificationDots())
    }

    override suspend fun removeNotificationDot(userId: String) =
        withTransaction {
            dbQuery.removeNotificationDot(userId = userId)
        }

    private fun updateOrInsert(model: NotificationDotModel) {
        // The stored date is the moment of this save, so an update also refreshes the date, not
        // just the count.
        val currentUtcTime = LocalDateTimeUTC.now().toUTCInstant().toString()
        // Check-then-write on userId, kept atomic by running only inside the withTransaction block
        // of saveNotificationDots.
        if (notificationDotModelStored(model.userId)) {
            dbQuery.updateNotificationDot(
                count = model.count,
                dateUTC = currentUtcTime,
                userId = model.userId,
            )
        } else {
            dbQuery.insertNotificationDot(
                userId = model.userId,
                count = model.count,
                dateUTC = currentUtcTime,
            )
        }
    }

    private fun notificationDotModelStored(userId: String): Boolean {
        // executeAsOneOrNull expects at most one row per userId and throws if the query returns
        // more.
        return dbQuery.selectNotificationDot(userId = userId).executeAsOneOrNull() != null
    }
}
