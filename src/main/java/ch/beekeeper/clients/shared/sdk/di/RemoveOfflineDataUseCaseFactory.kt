/*
 * Creates a RemoveOfflineDataUseCase with the offline data update repository and the offline data
 * sync status observer, both resolved by type from the enclosing scope.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.offline.usecase.RemoveOfflineDataUseCase
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.RemoveOfflineDataUseCaseType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val RemoveOfflineDataUseCaseFactory: Scope.(ParametersHolder) -> RemoveOfflineDataUseCaseType = {
    RemoveOfflineDataUseCase(
        offlineDataUpdateRepository = get(),
        offlineDataSyncStatusObserver = get(),
    )
}
