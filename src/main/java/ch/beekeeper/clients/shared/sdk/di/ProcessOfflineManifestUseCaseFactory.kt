/*
 * Builds a ProcessOfflineManifestUseCase whose fetchManifest and fetchAndStoreManifestFiles
 * collaborators are resolved by type from the scope, so definitions for both parameter types must
 * be registered there as well.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.offline.usecase.ProcessOfflineManifestUseCase
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.ProcessOfflineManifestUseCaseType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ProcessOfflineManifestUseCaseFactory: Scope.(ParametersHolder) -> ProcessOfflineManifestUseCaseType = {
    ProcessOfflineManifestUseCase(
        fetchManifest = get(),
        fetchAndStoreManifestFiles = get(),
    )
}
