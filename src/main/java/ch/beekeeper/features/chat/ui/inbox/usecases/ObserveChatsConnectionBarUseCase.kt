/*
 * Turns the stream of chat connection states into a stream of connection bars for the inbox.
 * buildUseCase folds each incoming state with scan and passes along the bar it produced last time,
 * so a hidden state can keep the look of the bar it hides. The null seed of scan is removed by
 * filterNotNull, so collectors only receive real bars. Params decide whether the synced state
 * shows its own bar or is hidden like the others.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.clients.shared.sdk.components.chats.usecase.ChatsConnectionState
import ch.beekeeper.clients.shared.sdk.components.chats.usecase.ObserveChatsConnectionUseCaseType
import ch.beekeeper.features.chat.ui.inbox.models.ChatsConnectionBar
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.ui.customviews.composable.HorizontalBarState

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.scan

class ObserveChatsConnectionBarUseCase @Inject constructor(
    private val observeChatsConnectionUseCase: ObserveChatsConnectionUseCaseType
) : ParamsUseCase<ObserveChatsConnectionBarUseCase.Params, Flow<ChatsConnectionBar>>() {

    override fun buildUseCase(params: Params): Flow<ChatsConnectionBar> =
        observeChatsConnectionUseCase()
            .scan(initial = null, operation = { previousState: ChatsConnectionBar?, state: ChatsConnectionState ->
                state.toChatsConnectionBar(previousState, params)
            })
            .filterNotNull()

    private fun ChatsConnectionState.toChatsConnectionBar(
        previousState: ChatsConnectionBar?,
        params: Params
    ): ChatsConnectionBar =
        when (this) {
            ChatsConnectionState.Synchronizing,
            ChatsConnectionState.WaitingForConnection,
            ChatsConnectionState.Hidden -> toHiddenState(previousState)
            ChatsConnectionState.NoNetwork -> ChatsConnectionBar.noNetwork()
            is ChatsConnectionState.ConnectionError -> ChatsConnectionBar.connectionError(secondsToRetry)
            // When hideSyncedState is true, Synced is treated like Hidden, so the last bar turns
            // invisible rather than being replaced by the synced bar.
            ChatsConnectionState.Synced -> if (params.hideSyncedState) toHiddenState(previousState) else ChatsConnectionBar.synced()
        }

    // Keeps the previous bar's content but hides it; without a previous bar the default hidden bar is used.
    private fun ChatsConnectionState.toHiddenState(previousState: ChatsConnectionBar?): ChatsConnectionBar =
        ChatsConnectionBar(
            horizontalBarState = previousState?.horizontalBarState?.copy(visible = false) ?: HorizontalBarState.HIDDEN,
            this
        )

    /**
     * By default the synced bar is shown.
     */
    data class Params(
        val hideSyncedState: Boolean = false
    )
}
