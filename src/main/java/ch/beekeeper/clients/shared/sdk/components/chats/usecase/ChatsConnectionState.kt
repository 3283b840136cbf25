/*
 * Connection states a chats status bar can show, where Hidden means the bar is removed.
 */
package ch.beekeeper.clients.shared.sdk.components.chats.usecase

sealed interface ChatsConnectionState {
    object Synchronizing : ChatsConnectionState
    object WaitingForConnection : ChatsConnectionState
    object NoNetwork : ChatsConnectionState
    /**
     * Null unless a retry countdown is given.
     */
    data class ConnectionError(val secondsToRetry: Int? = null) : ChatsConnectionState
    object Synced : ChatsConnectionState
    object Hidden : ChatsConnectionState
}
