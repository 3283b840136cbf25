/*
 * Assembles the offline manifest repository from three scope-resolved dependencies (the web sync
 * service, the manifest DAO and a Clock) and returns it as OfflineManifestRepositoryType.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.network.services.WebSyncServiceType
import ch.beekeeper.clients.shared.sdk.components.offline.dao.OfflineManifestDao
import ch.beekeeper.clients.shared.sdk.components.offline.repository.OfflineManifestRepository
import ch.beekeeper.clients.shared.sdk.components.offline.repository.OfflineManifestRepositoryType
import ch.beekeeper.clients.shared.sdk.utils.clock.Clock

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OfflineManifestRepositoryFactory {
    operator fun invoke(
        scope: Scope,
        @Suppress("UNUSED_PARAMETER") parameters: ParametersHolder
    ): OfflineManifestRepositoryType {
        // The DAO requested here is the type OfflineManifestDaoFactory returns.
        // IsManifestOutdatedUseCaseFactory and PurgeOfflineManifestsDataUseCaseFactory both ask
        // for the repository type this returns.
        return OfflineManifestRepository(
            webSyncService = scope.get<WebSyncServiceType>(),
            offlineManifestDao = scope.get<OfflineManifestDao>(),
            clock = scope.get<Clock>()
        )
    }
}
