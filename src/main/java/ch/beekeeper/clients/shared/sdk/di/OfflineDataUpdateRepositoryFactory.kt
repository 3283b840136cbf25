/*
 * Wires the offline data update repository by resolving its DAO from the Koin scope and returning
 * it as OfflineDataUpdateRepositoryType.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.offline.dao.OfflineDataUpdateDao
import ch.beekeeper.clients.shared.sdk.components.offline.repository.OfflineDataUpdateRepository
import ch.beekeeper.clients.shared.sdk.components.offline.repository.OfflineDataUpdateRepositoryType

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OfflineDataUpdateRepositoryFactory {
    operator fun invoke(
        scope: Scope,
        @Suppress("UNUSED_PARAMETER") parameters: ParametersHolder
    ): OfflineDataUpdateRepositoryType {
        // The DAO type requested here is the one OfflineDataUpdateDaoFactory returns.
        return OfflineDataUpdateRepository(
            offlineDataUpdateDao = scope.get<OfflineDataUpdateDao>()
        )
    }
}
