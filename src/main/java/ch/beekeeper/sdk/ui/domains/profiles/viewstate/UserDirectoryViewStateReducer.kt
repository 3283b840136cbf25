/*
 * Folds one partial update into the directory state by copying it with only the matching field
 * replaced, so the other three keep their prior values.
 */
package ch.beekeeper.sdk.ui.domains.profiles.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object UserDirectoryViewStateReducer :
    ViewStateReducer<UserDirectoryViewState, PartialUserDirectoryViewState> {

    override fun reduce(
        state: UserDirectoryViewState,
        partialState: PartialUserDirectoryViewState,
    ): UserDirectoryViewState {
        // This when is exhaustive over the sealed interface, so a new partial subtype will not
        // compile until it gets a branch here.
        return when (partialState) {
            is PartialUserDirectoryViewState.Profiles -> state.copy(profiles = partialState)
            is PartialUserDirectoryViewState.DataLoading -> state.copy(dataLoading = partialState)
            is PartialUserDirectoryViewState.InviteButtonVisible -> state.copy(inviteButtonVisible = partialState)
            is PartialUserDirectoryViewState.Filtering -> state.copy(filtering = partialState)
        }
    }
}
