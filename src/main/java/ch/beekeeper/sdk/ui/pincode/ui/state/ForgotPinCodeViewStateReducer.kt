/*
 * Merges each forgot-PIN partial update into the screen state by replacing the matching field with
 * the update itself and keeping the other field, so a repeated update of one kind overwrites the
 * earlier one.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object ForgotPinCodeViewStateReducer :
    ViewStateReducer<ForgotPinCodeViewState, PartialForgotPinCodeViewState> {

    override fun reduce(
        state: ForgotPinCodeViewState,
        partialState: PartialForgotPinCodeViewState
    ): ForgotPinCodeViewState {
        return when (partialState) {
            is PartialForgotPinCodeViewState.BackButton -> {
                state.copy(backButton = partialState)
            }

            is PartialForgotPinCodeViewState.ProgressDialog -> {
                state.copy(progressDialog = partialState)
            }
        }
    }

}
