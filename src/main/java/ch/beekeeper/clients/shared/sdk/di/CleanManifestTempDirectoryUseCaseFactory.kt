/*
 * Builds a CleanManifestTempDirectoryUseCase for Koin, exposed as its Type interface, and hands it
 * the offline cache repository that the enclosing scope resolves by type.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.offline.usecase.CleanManifestTempDirectoryUseCase
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.CleanManifestTempDirectoryUseCaseType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CleanManifestTempDirectoryUseCaseFactory: Scope.(ParametersHolder) -> CleanManifestTempDirectoryUseCaseType = {
    CleanManifestTempDirectoryUseCase(
        offlineCacheRepository = get(),
    )
}
