/*
 * Folds pin code partial states into the full screen state.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object PinCodeViewStateReducer : ViewStateReducer<PinCodeViewState, PartialPinCodeViewState> {
    /**
     * Each partial replaces only its own slot whole, so a later DotsState sets hasError to its own
     * value yet leaves the error slot as it was.
     */
    override fun reduce(state: PinCodeViewState, partialState: PartialPinCodeViewState): PinCodeViewState =
        when (partialState) {
            is PartialPinCodeViewState.Error -> state.copy(error = partialState)
            is PartialPinCodeViewState.DotsState -> state.copy(dotsState = partialState)
            is PartialPinCodeViewState.Account -> state.copy(account = partialState)
        }
}
