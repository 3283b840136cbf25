/*
 * Folds one partial update into the current screen state by copying it with only the matching slot
 * swapped, so the other slots keep their values.
 */
package ch.beekeeper.sdk.ui.domains.more.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object MoreViewStateReducer : ViewStateReducer<MoreViewState, PartialMoreViewState> {
    override fun reduce(
        state: MoreViewState,
        partialState: PartialMoreViewState,
    ): MoreViewState {
        // The sealed interface makes this when exhaustive, so a new partial kind fails to compile
        // until it gets a branch and a matching MoreViewState field.
        return when (partialState) {
            is PartialMoreViewState.Items -> state.copy(items = partialState)
            is PartialMoreViewState.SearchVisible -> state.copy(searchVisible = partialState)
            is PartialMoreViewState.FilterVisible -> state.copy(filterVisible = partialState)
            is PartialMoreViewState.EmptyState -> state.copy(emptyState = partialState)
            is PartialMoreViewState.Dialog -> state.copy(dialog = partialState)
        }
    }
}
