/*
 * Holds the create-PIN screen state as six optional parts, each null by default until the reducer
 * sets it through copy.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

data class CreatePinCodeViewState(
    val title: PartialCreatePinCodeViewState.Title? = null,
    val description: PartialCreatePinCodeViewState.Description? = null,
    val error: PartialCreatePinCodeViewState.Error? = null,
    val dotsState: PartialCreatePinCodeViewState.DotsState? = null,
    val infoButton: PartialCreatePinCodeViewState.InfoButton? = null,
    val dialog: PartialCreatePinCodeViewState.Dialog? = null
)
