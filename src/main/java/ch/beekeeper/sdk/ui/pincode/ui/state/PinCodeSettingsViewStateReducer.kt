/*
 * Folds settings partial states into the full settings state.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object PinCodeSettingsViewStateReducer :
    ViewStateReducer<PinCodeSettingsViewState, PartialPinCodeSettingsViewState> {
    /**
     * Only the slot matching the partial's type is replaced, so a Dialog keeps biometricsSwitch as
     * it was; a new sealed subclass needs a branch here.
     */
    override fun reduce(
        state: PinCodeSettingsViewState,
        partialState: PartialPinCodeSettingsViewState
    ): PinCodeSettingsViewState =
        when (partialState) {
            is PartialPinCodeSettingsViewState.BiometricsSwitch -> state.copy(biometricsSwitch = partialState)
            is PartialPinCodeSettingsViewState.Dialog -> state.copy(dialog = partialState)
        }
}
