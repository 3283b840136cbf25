/*
 * Koin factory lambda that builds an ObserveOfflineDataUpdatesErrorUseCase, returned as its Type
 * interface, on the offline sync error handler that the calling scope resolves by type.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveOfflineDataUpdatesErrorUseCase
import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveOfflineDataUpdatesErrorUseCaseType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ObserveOfflineDataUpdatesErrorUseCaseFactory: Scope.(ParametersHolder) -> ObserveOfflineDataUpdatesErrorUseCaseType = {
    ObserveOfflineDataUpdatesErrorUseCase(
        offlineSyncErrorHandler = get(),
    )
}
