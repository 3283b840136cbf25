/*
 * Koin factory lambda that builds a CleanManifestDirectoryUseCase, returned as
 * CleanManifestDirectoryUseCaseType, with the offline cache repository looked up by type from the
 * enclosing scope.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.offline.usecase.CleanManifestDirectoryUseCase
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.CleanManifestDirectoryUseCaseType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CleanManifestDirectoryUseCaseFactory: Scope.(ParametersHolder) -> CleanManifestDirectoryUseCaseType = {
    CleanManifestDirectoryUseCase(offlineCacheRepository = get())
}
