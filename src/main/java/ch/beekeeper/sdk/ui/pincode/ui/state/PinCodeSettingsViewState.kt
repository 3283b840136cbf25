/*
 * Full settings state, with one nullable slot per partial kind, both null by default.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

data class PinCodeSettingsViewState(
    val biometricsSwitch: PartialPinCodeSettingsViewState.BiometricsSwitch? = null,
    val dialog: PartialPinCodeSettingsViewState.Dialog? = null
)
