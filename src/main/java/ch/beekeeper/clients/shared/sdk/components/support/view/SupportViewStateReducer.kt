/*
 * Folds one partial update into the support screen state by copying it with only the matching
 * field replaced, leaving the other fields as they were. Because PartialSupportViewState is
 * sealed, the when is exhaustive, so a new slice type needs a new branch here.
 */
package ch.beekeeper.clients.shared.sdk.components.support.view

import ch.beekeeper.clients.shared.sdk.Reducer

object SupportViewStateReducer : Reducer<SupportViewState, PartialSupportViewState> {
    override fun reduce(
        state: SupportViewState,
        partialState: PartialSupportViewState
    ): SupportViewState {
        return when (partialState) {
            is PartialSupportViewState.Options -> {
                state.copy(options = partialState)
            }
            is PartialSupportViewState.Attachments -> {
                state.copy(attachments = partialState)
            }
            is PartialSupportViewState.IsFormValid -> {
                state.copy(isFormValid = partialState)
            }
            is PartialSupportViewState.RequestSubmission -> {
                state.copy(requestSubmission = partialState)
            }
        }
    }
}
