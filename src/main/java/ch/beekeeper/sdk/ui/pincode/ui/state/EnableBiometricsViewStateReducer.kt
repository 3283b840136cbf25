/*
 * Folds a dialog update into the enable-biometrics screen state by copying the state with only the
 * dialog replaced.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

internal object EnableBiometricsViewStateReducer :
    ViewStateReducer<EnableBiometricsViewState, PartialEnableBiometricsViewState> {

    override fun reduce(
        state: EnableBiometricsViewState,
        partialState: PartialEnableBiometricsViewState
    ): EnableBiometricsViewState {
        // The when covers every subtype of the sealed class, so any new subtype must get a branch
        // here.
        return when (partialState) {
            is PartialEnableBiometricsViewState.Dialog -> {
                state.copy(dialog = partialState)
            }
        }
    }

}
