/*
 * Builds the purge use case for offline manifest data from three repositories resolved out of the
 * Koin scope (manifest, cache and data update), and returns it as
 * PurgeOfflineManifestsDataUseCaseType.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.offline.cache.OfflineCacheRepositoryType
import ch.beekeeper.clients.shared.sdk.components.offline.repository.OfflineDataUpdateRepositoryType
import ch.beekeeper.clients.shared.sdk.components.offline.repository.OfflineManifestRepositoryType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.PurgeOfflineManifestsDataUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.PurgeOfflineManifestsUseCaseData

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PurgeOfflineManifestsDataUseCaseFactory {
    operator fun invoke(
        scope: Scope,
        @Suppress("UNUSED_PARAMETER") parameters: ParametersHolder
    ): PurgeOfflineManifestsDataUseCaseType {
        // The manifest and data update repositories requested here are the types
        // OfflineManifestRepositoryFactory and OfflineDataUpdateRepositoryFactory return.
        return PurgeOfflineManifestsUseCaseData(
            offlineManifestRepository = scope.get<OfflineManifestRepositoryType>(),
            offlineCacheRepository = scope.get<OfflineCacheRepositoryType>(),
            offlineDataUpdateRepository = scope.get<OfflineDataUpdateRepositoryType>()
        )
    }
}
