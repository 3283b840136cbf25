/*
 * Assembles the use case that sends offline data updates from four scope-resolved collaborators:
 * the offline data update repository, the remove-offline-data use case, the offline sync error
 * handler and a sync status observer. It returns the result as SendOfflineDataUpdatesUseCaseType.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.offline.error.OfflineSyncErrorHandlerType
import ch.beekeeper.clients.shared.sdk.components.offline.repository.OfflineDataUpdateRepositoryType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.RemoveOfflineDataUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SendOfflineDataUpdatesUseCase
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SendOfflineDataUpdatesUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.utils.OfflineDataSyncStatusObserverType

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SendOfflineDataUpdatesUseCaseFactory {
    /**
     * Parameters are ignored, and every collaborator comes from the scope.
     */
    operator fun invoke(
        scope: Scope,
        @Suppress("UNUSED_PARAMETER") parameters: ParametersHolder
    ): SendOfflineDataUpdatesUseCaseType {
        // The repository and error handler requested here are the interface types that
        // OfflineDataUpdateRepositoryFactory and OfflineSyncErrorHandlerFactory produce.
        return SendOfflineDataUpdatesUseCase(
            offlineDataUpdateRepository = scope.get<OfflineDataUpdateRepositoryType>(),
            removeOfflineDataUseCase = scope.get<RemoveOfflineDataUseCaseType>(),
            offlineSyncErrorHandler = scope.get<OfflineSyncErrorHandlerType>(),
            offlineDataSyncStatusObserver = scope.get<OfflineDataSyncStatusObserverType>()
        )
    }
}
