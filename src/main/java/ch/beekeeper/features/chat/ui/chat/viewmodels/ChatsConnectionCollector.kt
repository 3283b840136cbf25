/*
 * Receives chat connection bar updates, logs the new connection state, and then pushes the bar
 * into the view model as a partial view state update.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.features.chat.ui.inbox.models.ChatsConnectionBar
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

private class ChatsConnectionCollector(
    private val scope: CoroutineScope,
    private val viewModel: ChatViewModel
) : FlowCollector<ChatsConnectionBar> {

    override suspend fun emit(value: ChatsConnectionBar) {
        // The scope serves only as the receiver of this logging call and launches nothing.
        scope.logInfo("Chats connection state changed: ${value.connectionState}")

        viewModel.updatePartialViewState(PartialChatViewState.ChatsConnectionBarState(value))
    }
}
