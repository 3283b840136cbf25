/*
 * Merges one partial update into the create-PIN view state by replacing only the matching field
 * through copy and leaving the others as they were.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object CreatePinCodeViewStateReducer : ViewStateReducer<CreatePinCodeViewState, PartialCreatePinCodeViewState> {

    override fun reduce(state: CreatePinCodeViewState, partialState: PartialCreatePinCodeViewState): CreatePinCodeViewState {
        // Example: a DotsState update applied to a state that has a title yields a new state with
        // that title plus the new dotsState. A later update of the same kind overwrites the
        // earlier one.
        return when (partialState) {
            is PartialCreatePinCodeViewState.Title -> {
                state.copy(title = partialState)
            }
            is PartialCreatePinCodeViewState.Description -> {
                state.copy(description = partialState)
            }
            is PartialCreatePinCodeViewState.Error -> {
                state.copy(error = partialState)
            }
            is PartialCreatePinCodeViewState.DotsState -> {
                state.copy(dotsState = partialState)
            }
            is PartialCreatePinCodeViewState.InfoButton -> {
                state.copy(infoButton = partialState)
            }
            is PartialCreatePinCodeViewState.Dialog -> {
                state.copy(dialog = partialState)
            }
        }
    }
}
