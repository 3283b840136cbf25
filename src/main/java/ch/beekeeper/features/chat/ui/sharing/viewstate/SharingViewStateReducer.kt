/*
 * Merges one partial update into the full state by replacing the matching field and keeping all
 * the others.
 */
package ch.beekeeper.features.chat.ui.sharing.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object SharingViewStateReducer : ViewStateReducer<SharingViewState, PartialSharingViewState> {

    /**
     * The when is an expression over a sealed interface, so a new variant without a branch fails
     * to compile; each branch returns a new copy and leaves the input state unchanged.
     */
    override fun reduce(
        state: SharingViewState,
        partialState: PartialSharingViewState,
    ) = when (partialState) {
        is PartialSharingViewState.InitialLoading -> state.copy(initialLoading = partialState)
        is PartialSharingViewState.LoadingIndicator -> state.copy(loadingIndicator = partialState)
        is PartialSharingViewState.LoadingMore -> state.copy(loadingMore = partialState)
        is PartialSharingViewState.EmptyState -> state.copy(emptyState = partialState)
        is PartialSharingViewState.InboxItems -> state.copy(inboxItems = partialState)
        is PartialSharingViewState.Dialog -> state.copy(dialog = partialState)
        is PartialSharingViewState.Filters -> state.copy(filters = partialState)
    }

}
