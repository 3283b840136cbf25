/*
 * Creates an ObserveManifestSyncErrorUseCase for Koin, passing it the offline sync error handler
 * resolved by type from the enclosing scope, and exposes it through its Type interface.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveManifestSyncErrorUseCase
import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveManifestSyncErrorUseCaseType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ObserveManifestSyncErrorUseCaseFactory: Scope.(ParametersHolder) -> ObserveManifestSyncErrorUseCaseType = {
    ObserveManifestSyncErrorUseCase(
        offlineSyncErrorHandler = get(),
    )
}
