/*
 * Keeps the current sync state in a state flow that starts at Idle; waitForSynced suspends until
 * that state is anything but Syncing.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.utils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

public class OfflineDataSyncStatusObserver : OfflineDataSyncStatusObserverType {

    private val syncState: MutableStateFlow<SyncState> = MutableStateFlow(SyncState.Idle)

    // Idle, Synced and Error all end the wait; only Syncing keeps it going
    private fun hasCompletedSync(state: SyncState) = state.let {
        it is SyncState.Idle || it is SyncState.Synced || it is SyncState.Error
    }

    override fun emit(state: SyncState) {
        // tryEmit on a state flow always succeeds, but a slow collector may skip intermediate
        // states.
        syncState.tryEmit(value = state)
    }

    override suspend fun waitForSynced() {
        syncState.first { hasCompletedSync(it) }
    }
}
