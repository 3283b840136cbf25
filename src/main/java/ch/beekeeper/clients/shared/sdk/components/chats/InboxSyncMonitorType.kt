/*
 * Defines the inbox sync contract and derives user-facing sync checks from the current state.
 */
package ch.beekeeper.clients.shared.sdk.components.chats

import kotlinx.coroutines.flow.Flow

interface InboxSyncMonitorType {

    val state: SyncState
    val stateChanges: Flow<SyncState>
    fun updateSyncState(state: SyncState)

    /**
     * True once either first page is ready, before full sync; OUT_OF_SYNC and STARTED return
     * false.
     */
    fun isSyncedFromUserPerspective(): Boolean =
        state == SyncState.FIRST_INBOX_PAGE_READY ||
        state == SyncState.FIRST_ARCHIVE_PAGE_READY ||
        state == SyncState.SYNCED

    fun isSyncing(): Boolean =
        state == SyncState.STARTED

    enum class SyncState {
        OUT_OF_SYNC,
        STARTED,
        FIRST_INBOX_PAGE_READY,
        FIRST_ARCHIVE_PAGE_READY,
        SYNCED,
    }
}
