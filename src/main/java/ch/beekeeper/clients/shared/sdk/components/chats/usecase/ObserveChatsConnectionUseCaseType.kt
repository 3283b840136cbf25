/*
 * Defines the use-case contract and the mapping from monitor states to UI states, which the use
 * case applies before adding its own Hidden state.
 */
package ch.beekeeper.clients.shared.sdk.components.chats.usecase

import ch.beekeeper.clients.shared.sdk.components.chats.ChatsConnectionMonitorType
import kotlinx.coroutines.flow.Flow

interface ObserveChatsConnectionUseCaseType {
    operator fun invoke(): Flow<ChatsConnectionState>
}

/**
 * A one-to-one mapping: Hidden has no monitor counterpart, and ConnectionError keeps its
 * secondsToRetry unchanged.
 */
internal fun ChatsConnectionMonitorType.State.toChatsConnectionState(): ChatsConnectionState {
    return when (this) {
        ChatsConnectionMonitorType.State.Synchronizing -> ChatsConnectionState.Synchronizing
        ChatsConnectionMonitorType.State.WaitingForConnection -> ChatsConnectionState.WaitingForConnection
        ChatsConnectionMonitorType.State.NoNetwork -> ChatsConnectionState.NoNetwork
        is ChatsConnectionMonitorType.State.ConnectionError -> ChatsConnectionState.ConnectionError(secondsToRetry)
        ChatsConnectionMonitorType.State.Synced -> ChatsConnectionState.Synced
    }
}
