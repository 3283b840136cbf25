/*
 * The only update the enable-biometrics screen accepts is a dialog with optional title and message
 * ids, hidden by default.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

import androidx.annotation.StringRes

sealed class PartialEnableBiometricsViewState {
    data class Dialog(
        @StringRes
        val titleId: Int? = null,
        @StringRes
        val messageId: Int? = null,
        val visible: Boolean = false
    ) : PartialEnableBiometricsViewState()

}
