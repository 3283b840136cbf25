/*
 * Contract for publishing sync states and suspending until a sync finishes.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.utils

public interface OfflineDataSyncStatusObserverType {
    fun emit(state: SyncState)
    suspend fun waitForSynced()
}
