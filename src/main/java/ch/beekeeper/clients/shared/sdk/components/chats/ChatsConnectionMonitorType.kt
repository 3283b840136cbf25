/*
 * Contract for publishing chat connection states; ConnectionError may carry a retry countdown in
 * seconds, defaulting to null.
 */
package ch.beekeeper.clients.shared.sdk.components.chats

import kotlinx.coroutines.flow.Flow

interface ChatsConnectionMonitorType {

    val stateChanges: Flow<State>

    sealed interface State {
        object Synchronizing : State

        object WaitingForConnection : State

        object NoNetwork : State

        data class ConnectionError(val secondsToRetry: Int? = null) : State

        object Synced : State
    }
}
