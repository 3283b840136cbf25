/*
 * Applies one partial update to the offline home view state by returning a copy in which only the
 * matching field takes the update's data, while every other field keeps its previous value.
 */
package ch.beekeeper.clients.shared.sdk.components.home

import ch.beekeeper.clients.shared.sdk.Reducer

object OfflineHomeViewReducer : Reducer<OfflineHomeViewState, PartialOfflineHomeViewState> {
    override fun reduce(
        state: OfflineHomeViewState,
        partialState: PartialOfflineHomeViewState
    ): OfflineHomeViewState = with(state) {
        // No else branch is needed because the partial-state type is sealed and all four of its
        // cases are handled.
        when (partialState) {
            is PartialOfflineHomeViewState.Visibility -> copy(isVisible = partialState.data)
            is PartialOfflineHomeViewState.Title -> copy(title = partialState.data)
            is PartialOfflineHomeViewState.Subtitle -> copy(subtitle = partialState.data)
            is PartialOfflineHomeViewState.Items -> copy(items = partialState.data)
        }
    }
}
