/*
 * States a sync can report; only Error carries data, the related throwable.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.utils

public sealed class SyncState {
    public object Idle : SyncState()
    public object Syncing : SyncState()
    public object Synced : SyncState()
    public data class Error(val throwable: Throwable) : SyncState()
}
