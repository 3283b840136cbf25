/*
 * Merges a partial update into the screen state by replacing only the matching slot and copying
 * the rest. The input is a sealed interface, so the when is exhaustive and any new variant needs
 * its own branch here.
 */
package ch.beekeeper.clients.shared.sdk.components.stream.details.view

import ch.beekeeper.clients.shared.sdk.Reducer

object StreamDetailsViewStateReducer : Reducer<StreamDetailsViewState, PartialStreamDetailsViewState> {

    override fun reduce(
        state: StreamDetailsViewState,
        partialState: PartialStreamDetailsViewState
    ): StreamDetailsViewState {
        return when (partialState) {
            is PartialStreamDetailsViewState.Stream ->
                state.copy(stream = partialState)
            is PartialStreamDetailsViewState.StreamSubscribe ->
                state.copy(streamSubscribe = partialState)
        }
    }

}
