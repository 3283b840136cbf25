/*
 * Turns the monitor's state stream into connection states for the UI, adding a Hidden state after
 * a short Synced display. Each monitor state is mapped one to one and then passed through
 * transformLatest. A Synced state instead starts a timed flow that emits Synced, waits two seconds
 * and then emits Hidden.
 */
package ch.beekeeper.clients.shared.sdk.components.chats.usecase

import ch.beekeeper.clients.shared.sdk.components.chats.ChatsConnectionMonitorType
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class ObserveChatsConnectionUseCase(
    private val chatsConnectionMonitor: ChatsConnectionMonitorType,
) : ObserveChatsConnectionUseCaseType {

    override fun invoke(): Flow<ChatsConnectionState> {
        return chatsConnectionMonitor.stateChanges.map { state ->
            state.toChatsConnectionState()
        }.transformLatest { state ->
            emitAll(
                if (state != ChatsConnectionState.Synced) {
                    flowOf(state)
                } else {
                    // Show the synced state briefly, then hide the bar.
                    flow {
                        emit(ChatsConnectionState.Synced)
                        // If another state arrives during this wait, transformLatest cancels it,
                        // so Hidden is skipped and the newer state is shown.
                        delay(HORIZONTAL_BAR_HIDE_DELAY)
                        emit(ChatsConnectionState.Hidden)
                    }
                }
            )
        }
    }

    companion object {
        private val HORIZONTAL_BAR_HIDE_DELAY = 2.seconds
    }
}
