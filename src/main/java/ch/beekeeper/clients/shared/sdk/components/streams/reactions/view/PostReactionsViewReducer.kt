/*
 * Merges partial updates into the reactions view state. The sealed interface has one case, so the
 * when needs no else branch, and each Reactions update replaces the stored reactions whole instead
 * of adding to them.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.reactions.view

import ch.beekeeper.clients.shared.sdk.Reducer

internal object PostReactionsViewReducer :
    Reducer<PostReactionsViewState, PartialPostReactionsViewState> {
    override fun reduce(
        state: PostReactionsViewState,
        partialState: PartialPostReactionsViewState,
    ): PostReactionsViewState {
        return when (partialState) {
            is PartialPostReactionsViewState.Reactions -> state.copy(reactions = partialState)
        }
    }
}
