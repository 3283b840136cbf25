/*
 * Forgot-PIN screen state holding the latest back-button and progress-dialog partial states, each
 * null until set.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

data class ForgotPinCodeViewState(
    val backButton: PartialForgotPinCodeViewState.BackButton? = null,
    val progressDialog: PartialForgotPinCodeViewState.ProgressDialog? = null,
)
