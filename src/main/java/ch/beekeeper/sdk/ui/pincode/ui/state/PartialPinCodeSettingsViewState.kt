/*
 * Partial updates for the pin code settings screen; a reducer copies each one into its own slot of
 * the full state.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

import androidx.annotation.StringRes

sealed class PartialPinCodeSettingsViewState {
    data class BiometricsSwitch(
        val isChecked: Boolean,
        val comesFromUserAction: Boolean = false
    ) : PartialPinCodeSettingsViewState()

    data class Dialog(
        @StringRes val titleId: Int? = null,
        @StringRes val messageId: Int? = null,
        val visible: Boolean = false
    ) : PartialPinCodeSettingsViewState()
}
