/*
 * Applies one partial update to the add-member state by replacing the matching slice and keeping
 * the other two as they were.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object AddChatMemberViewStateReducer :
    ViewStateReducer<AddChatMemberViewState, PartialAddChatMemberViewState> {

    /**
     * Each branch builds a new state through copy with one slice swapped, so the incoming state
     * object is left unmodified.
     */
    override fun reduce(
        state: AddChatMemberViewState,
        partialState: PartialAddChatMemberViewState
    ): AddChatMemberViewState = when (partialState) {
        is PartialAddChatMemberViewState.Users -> state.copy(
            users = partialState
        )
        is PartialAddChatMemberViewState.Loading -> state.copy(
            loading = partialState
        )
        is PartialAddChatMemberViewState.Filtering -> state.copy(
            filtering = partialState
        )
    }
}
