package ch.beekeeper.clients.shared.sdk.components.database.type.versionUpgradeActions

import app.cash.sqldelight.TransacterImpl

import ch.beekeeper.clients.shared.database.VersionUpgradeActionsDatabase
import ch.beekeeper.clients.shared.sdk.components.database.BaseDAO
import ch.beekeeper.clients.shared.sdk.components.database.VersionUpgradeActionsDatabaseInstance
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType

/**
 * Abstract class for a data access object (DAO) that provides database access for version upgrade actions.
 * It also provides database query handler.
 *
 * @param databaseInstance Instance of [VersionUpgradeActionsDatabaseInstance],
 *                  used to handle queries
 */
public abstract class BaseVersionUpgradeActionsDAO<QueryType : TransacterImpl>(
    databaseInstance: VersionUpgradeActionsDatabaseInstance,
    dispatchers: DispatcherProviderType,
) : BaseDAO<VersionUpgradeActionsDatabase, QueryType>(
    databaseInstance = databaseInstance,
    dispatchers = dispatchers
)
