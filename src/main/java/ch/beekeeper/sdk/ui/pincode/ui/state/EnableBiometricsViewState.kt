/*
 * Holds the enable-biometrics screen state: only an optional dialog, null by default.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

data class EnableBiometricsViewState(
    val dialog: PartialEnableBiometricsViewState.Dialog? = null
)
