/*
 * Creates an IsManifestOutdatedUseCase backed by the offline manifest repository taken from the
 * Koin scope, and gives callers only the IsManifestOutdatedUseCaseType interface.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.offline.repository.OfflineManifestRepositoryType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.IsManifestOutdatedUseCase
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.IsManifestOutdatedUseCaseType

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IsManifestOutdatedUseCaseFactory {
    operator fun invoke(
        scope: Scope,
        @Suppress("UNUSED_PARAMETER") parameters: ParametersHolder
    ): IsManifestOutdatedUseCaseType {
        // The repository type requested here is the one OfflineManifestRepositoryFactory returns.
        return IsManifestOutdatedUseCase(
            offlineManifestRepository = scope.get<OfflineManifestRepositoryType>()
        )
    }
}
