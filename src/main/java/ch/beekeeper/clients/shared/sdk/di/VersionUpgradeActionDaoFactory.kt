/*
 * Koin definition that builds the version upgrade actions DAO. It uses its own
 * VersionUpgradeActionsDatabaseInstance, not the shared database, and the injected dispatcher
 * provider.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.data.daos.VersionUpgradeActionDAO
import ch.beekeeper.clients.shared.sdk.components.data.daos.VersionUpgradeActionDAOImpl
import ch.beekeeper.clients.shared.sdk.components.database.VersionUpgradeActionsDatabaseInstance
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VersionUpgradeActionDaoFactory : (Scope, ParametersHolder) -> VersionUpgradeActionDAO {

    /**
     * Both dependencies are resolved from the calling scope on every invocation.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): VersionUpgradeActionDAO =
        VersionUpgradeActionDAOImpl(
            databaseInstance = scope.get<VersionUpgradeActionsDatabaseInstance>(),
            dispatchers = scope.get<DispatcherProviderType>(),
        )
}
