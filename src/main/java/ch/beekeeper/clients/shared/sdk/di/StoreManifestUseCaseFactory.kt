/*
 * Koin factory lambda that builds a StoreManifestUseCase, returned as its Type interface, on the
 * offline manifest repository resolved by type from the scope.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.offline.usecase.StoreManifestUseCase
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.StoreManifestUseCaseType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val StoreManifestUseCaseFactory: Scope.(ParametersHolder) -> StoreManifestUseCaseType = {
    StoreManifestUseCase(offlineManifestRepository = get())
}
