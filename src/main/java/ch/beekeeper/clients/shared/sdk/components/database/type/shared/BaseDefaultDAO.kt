package ch.beekeeper.clients.shared.sdk.components.database.type.shared

import app.cash.sqldelight.TransacterImpl

import ch.beekeeper.clients.shared.database.SharedDatabase
import ch.beekeeper.clients.shared.sdk.components.database.BaseDAO
import ch.beekeeper.clients.shared.sdk.components.database.SharedDatabaseInstance
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType

/**
 * Abstract class for a data access object (DAO) that provides database access in the shared database.
 * It also provides database query handler.
 *
 * @param database Instance of [SharedDatabaseInstance],
 *                  used to handle queries
 */
public abstract class BaseDefaultDAO<QueryType : TransacterImpl>(
    database: SharedDatabaseInstance,
    dispatchers: DispatcherProviderType,
) : BaseDAO<SharedDatabase, QueryType>(
    databaseInstance = database,
    dispatchers = dispatchers
)
