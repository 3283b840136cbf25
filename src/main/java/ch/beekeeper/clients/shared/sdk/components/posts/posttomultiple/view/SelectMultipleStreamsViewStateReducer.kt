/*
 * Merges each partial state into the full screen state by replacing the one matching field through
 * copy and leaving the others unchanged.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.view

import ch.beekeeper.clients.shared.sdk.Reducer
import ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.view.PartialSelectMultipleStreamsViewState.FetchingStreams
import ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.view.PartialSelectMultipleStreamsViewState.SelectButtonEnabled
import ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.view.PartialSelectMultipleStreamsViewState.Streams

internal object SelectMultipleStreamsViewStateReducer :
    Reducer<SelectMultipleStreamsViewState, PartialSelectMultipleStreamsViewState> {

    /**
     * The when is exhaustive over the sealed interface, so a new variant there needs a new branch
     * here; for example, FetchingStreams(IN_PROGRESS) yields a state whose isInProgress is true.
     */
    override fun reduce(
        state: SelectMultipleStreamsViewState,
        partialState: PartialSelectMultipleStreamsViewState
    ): SelectMultipleStreamsViewState = when (partialState) {

        is Streams ->
            state.copy(allStreams = partialState)

        is FetchingStreams ->
            state.copy(fetchingStreams = partialState)

        is SelectButtonEnabled ->
            state.copy(selectButtonEnabled = partialState)

    }
}
