/*
 * Contract for reporting offline-sync errors by kind, observing each kind as a flow and clearing
 * throttling per kind or for all.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.error

import kotlinx.coroutines.flow.Flow

interface OfflineSyncErrorHandlerType {

    fun getObserver(errorType: ErrorType): Flow<Throwable>

    fun emitError(errorType: ErrorType, error: Throwable)

    fun reset(errorType: ErrorType)

    fun reset()

    enum class ErrorType {
        SYNC_MANIFEST_ERROR,
        SYNC_DATA_UPDATE_ERROR,
    }

}
