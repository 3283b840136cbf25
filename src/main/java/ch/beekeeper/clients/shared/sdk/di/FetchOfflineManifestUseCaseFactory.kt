/*
 * Koin factory lambda that builds a FetchOfflineManifestUseCase, returned as its Type interface,
 * injecting the offline manifest repository resolved by type from the scope.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.offline.usecase.FetchOfflineManifestUseCase
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.FetchOfflineManifestUseCaseType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val FetchOfflineManifestUseCaseFactory: Scope.(ParametersHolder) -> FetchOfflineManifestUseCaseType = {
    FetchOfflineManifestUseCase(
        offlineManifestRepository = get(),
    )
}
