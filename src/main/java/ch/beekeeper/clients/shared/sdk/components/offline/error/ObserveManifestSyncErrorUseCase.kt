/*
 * Exposes manifest sync failures as a flow of throwables. It reads them from the shared offline
 * sync error handler, filtered by the manifest error type.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.error

import ch.beekeeper.clients.shared.sdk.components.offline.error.OfflineSyncErrorHandlerType.ErrorType
import kotlinx.coroutines.flow.Flow

class ObserveManifestSyncErrorUseCase(private val offlineSyncErrorHandler: OfflineSyncErrorHandlerType) : ObserveManifestSyncErrorUseCaseType {
    override operator fun invoke(): Flow<Throwable> {
        // Returns the handler's flow unchanged, with no mapping or filtering added here.
        return offlineSyncErrorHandler.getObserver(ErrorType.SYNC_MANIFEST_ERROR)
    }
}
