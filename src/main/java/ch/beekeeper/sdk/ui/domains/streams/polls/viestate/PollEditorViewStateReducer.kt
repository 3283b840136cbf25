/*
 * Merges a partial poll editor update into the current state by replacing only the matching field
 * and leaving the other two untouched.
 */
package ch.beekeeper.sdk.ui.domains.streams.polls.viestate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object PollEditorViewStateReducer : ViewStateReducer<PollEditorViewState, PartialPollEditorViewState> {
    override fun reduce(
        state: PollEditorViewState,
        partialState: PartialPollEditorViewState
    ): PollEditorViewState {
        // The when expression is exhaustive over the sealed interface, so a new partial type will
        // not compile until it is handled here.
        return when (partialState) {
            is PartialPollEditorViewState.Options -> state.copy(options = partialState)
            is PartialPollEditorViewState.OriginalOptions -> state.copy(originalOptions = partialState)
            is PartialPollEditorViewState.Dialog -> state.copy(dialog = partialState)
        }
    }
}
