/*
 * Constructs the offline manifest DAO from the shared database instance and the dispatcher
 * provider resolved from the Koin scope, and returns it only through the OfflineManifestDao
 * interface.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.database.SharedDatabaseInstance
import ch.beekeeper.clients.shared.sdk.components.offline.dao.OfflineManifestDao
import ch.beekeeper.clients.shared.sdk.components.offline.dao.OfflineManifestDaoImpl
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OfflineManifestDaoFactory {
    /**
     * Follows the same scope-and-parameters contract as the other factories, and the parameters
     * are unused.
     */
    operator fun invoke(scope: Scope, @Suppress("UNUSED_PARAMETER") parameters: ParametersHolder): OfflineManifestDao {
        return OfflineManifestDaoImpl(
            databaseInstance = scope.get<SharedDatabaseInstance>(),
            dispatchers = scope.get<DispatcherProviderType>()
        )
    }
}
