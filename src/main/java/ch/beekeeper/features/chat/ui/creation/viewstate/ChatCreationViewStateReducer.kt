/*
 * Merges one partial update into the full screen state by copying it with only the matching slice
 * replaced, so the other two slices stay unchanged.
 */
package ch.beekeeper.features.chat.ui.creation.viewstate

import ch.beekeeper.features.chat.ui.creation.viewstate.PartialChatCreationViewState.Filtering
import ch.beekeeper.features.chat.ui.creation.viewstate.PartialChatCreationViewState.Loading
import ch.beekeeper.features.chat.ui.creation.viewstate.PartialChatCreationViewState.Users
import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object ChatCreationViewStateReducer : ViewStateReducer<ChatCreationViewState, PartialChatCreationViewState> {
    override fun reduce(
        state: ChatCreationViewState,
        partialState: PartialChatCreationViewState,
    ): ChatCreationViewState = when (partialState) {
        is Users -> state.copy(users = partialState)
        is Loading -> state.copy(loading = partialState)
        is Filtering -> state.copy(filtering = partialState)
    }
}
