/*
 * Keeps the inbox sync state in a StateFlow that starts at OUT_OF_SYNC, and logs each update under
 * SyncTag.
 */
package ch.beekeeper.clients.shared.sdk.components.chats

import ch.beekeeper.clients.shared.sdk.components.logging.logDebug
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

open class InboxSyncMonitor : InboxSyncMonitorType {
    private val _stateChanges = MutableStateFlow(InboxSyncMonitorType.SyncState.OUT_OF_SYNC)

    override val state: InboxSyncMonitorType.SyncState
        get() = _stateChanges.value

    override val stateChanges: Flow<InboxSyncMonitorType.SyncState>
        get() = _stateChanges.asStateFlow()

    override fun updateSyncState(state: InboxSyncMonitorType.SyncState) {
        // An equal value emits nothing, as StateFlow drops duplicates, yet the log line is still
        // written.
        _stateChanges.value = state
        logDebug(SyncTag, "Inbox sync state changed to: $state")
    }
}
