/*
 * Constructs the offline data update DAO from the scope's shared database instance and dispatcher
 * provider, and exposes the implementation only as OfflineDataUpdateDao.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.database.SharedDatabaseInstance
import ch.beekeeper.clients.shared.sdk.components.offline.dao.OfflineDataUpdateDao
import ch.beekeeper.clients.shared.sdk.components.offline.dao.OfflineDataUpdateDaoImpl
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OfflineDataUpdateDaoFactory {
    operator fun invoke(
        scope: Scope,
        @Suppress("UNUSED_PARAMETER") parameters: ParametersHolder
    ): OfflineDataUpdateDao {
        // OfflineDataUpdateRepositoryFactory requests this same OfflineDataUpdateDao type, so it
        // does not name the Impl class.
        return OfflineDataUpdateDaoImpl(
            databaseInstance = scope.get<SharedDatabaseInstance>(),
            dispatchers = scope.get<DispatcherProviderType>()
        )
    }
}
