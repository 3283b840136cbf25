/*
 * Full pin code screen state, with one nullable slot per partial kind, all null by default.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

data class PinCodeViewState(
    val error: PartialPinCodeViewState.Error? = null,
    val dotsState: PartialPinCodeViewState.DotsState? = null,
    val account: PartialPinCodeViewState.Account? = null
)
