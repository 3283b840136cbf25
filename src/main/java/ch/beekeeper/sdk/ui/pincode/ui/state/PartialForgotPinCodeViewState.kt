/*
 * Forgot-PIN screen updates, each holding one flag: back button enabled, or progress dialog
 * visible.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

sealed class PartialForgotPinCodeViewState {

    data class BackButton(
        val enabled: Boolean
    ) : PartialForgotPinCodeViewState()

    data class ProgressDialog(
        val visible: Boolean
    ) : PartialForgotPinCodeViewState()

}
