/*
 * Merges a partial update into the full stream details state by swapping in the matching field;
 * copy returns a new state and leaves the other field as it was.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object StreamDetailsViewStateReducer : ViewStateReducer<StreamDetailsViewState, PartialStreamDetailsViewState> {

    override fun reduce(
        state: StreamDetailsViewState,
        partialState: PartialStreamDetailsViewState
    ): StreamDetailsViewState =
        when (partialState) {
            is PartialStreamDetailsViewState.Stream -> state.copy(stream = partialState)
            is PartialStreamDetailsViewState.Loading -> state.copy(loading = partialState)
        }
}
