/*
 * Persists timestamped events through the shared database's timestamp-event queries, reached via
 * the dbQuery getter that BaseDefaultDAO subclasses supply. Each method maps onto one query using
 * the same type and user id keys. The single-user removal is the only one wrapped in
 * withTransaction, and saves log the event before writing.
 */
package ch.beekeeper.clients.shared.sdk.utils.timestampevents.dao

import ch.beekeeper.clients.shared.database.TimestampBasedEventModel
import ch.beekeeper.clients.shared.database.TimestampBasedEventModelQueries
import ch.beekeeper.clients.shared.sdk.components.database.SharedDatabaseInstance
import ch.beekeeper.clients.shared.sdk.components.database.type.shared.BaseDefaultDAO
import ch.beekeeper.clients.shared.sdk.components.logging.logDebug
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType

internal class TimestampBasedEventModelDaoImpl(
    databaseInstance: SharedDatabaseInstance,
    dispatchers: DispatcherProviderType
) : BaseDefaultDAO<TimestampBasedEventModelQueries>(databaseInstance, dispatchers), TimestampBasedEventModelDao {
    override suspend fun saveTimestampBasedEvent(event: TimestampBasedEventModel) {
        logDebug(
            tag = OfflineModeSyncTag,
            message = "Storing event model (type: ${event.type}) for timestamp: ${event.dateUTC} and user ${event.userId}"
        )
        // The timestamp arrives as the already formatted dateUTC string, so this layer does no
        // date conversion of its own.
        dbQuery.insertOrUpdateTimestampBasedEvent(
            event.type,
            event.dateUTC,
            event.userId
        )
    }

    override suspend fun getTimestampBasedEvent(type: String, userId: String): TimestampBasedEventModel? {
        return getOrNull(dbQuery.selectTimestampBasedEvent(type, userId))
    }

    override suspend fun removeTimestampBasedEvent(type: String, userId: String) {
        withTransaction {
            dbQuery.removeTimestampBasedEventForUser(type, userId)
        }
    }

    override suspend fun removeTimestampBasedEventForAllUsers(type: String) {
        dbQuery.removeTimestampBasedEventForAllUsers(type)
    }

    /**
     * Resolved through database on every access rather than stored in a field.
     */
    override val dbQuery: TimestampBasedEventModelQueries
        get() = database.timestampBasedEventModelQueries
}
