/*
 * Exposes data update sync failures as a flow of SendOfflineDataError. It takes the error
 * handler's stream for the data update error type and makes sure every item has that type.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.error

import ch.beekeeper.clients.shared.sdk.components.offline.error.OfflineSyncErrorHandlerType.ErrorType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SendOfflineDataError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveOfflineDataUpdatesErrorUseCase(private val offlineSyncErrorHandler: OfflineSyncErrorHandlerType) : ObserveOfflineDataUpdatesErrorUseCaseType {

    override operator fun invoke(): Flow<SendOfflineDataError> {
        // Errors of any other type are replaced, so an IllegalStateException reported here arrives
        // as SendOfflineDataError(0) and its message and cause are lost.
        return offlineSyncErrorHandler.getObserver(ErrorType.SYNC_DATA_UPDATE_ERROR).map { throwable ->
            if (throwable is SendOfflineDataError) throwable else SendOfflineDataError(0)
        }
    }
}
