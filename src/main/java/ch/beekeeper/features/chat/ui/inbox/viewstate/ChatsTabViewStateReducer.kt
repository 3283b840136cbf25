/*
 * Folds a chats-tab partial state into the current state by copying it in place of the matching
 * field, leaving everything else unchanged.
 */
package ch.beekeeper.features.chat.ui.inbox.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object ChatsTabViewStateReducer : ViewStateReducer<ChatsTabViewState, PartialChatsTabViewState> {

    override fun reduce(
        state: ChatsTabViewState,
        partialState: PartialChatsTabViewState,
    ): ChatsTabViewState {
        return when (partialState) {
            is PartialChatsTabViewState.FABVisible -> state.copy(fabVisible = partialState)
        }
    }
}
