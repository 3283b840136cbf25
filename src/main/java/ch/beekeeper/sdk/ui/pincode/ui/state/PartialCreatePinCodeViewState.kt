/*
 * Sealed set of independent updates for the create-PIN screen, each carrying Android string
 * resource ids rather than text.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

import androidx.annotation.StringRes

sealed class PartialCreatePinCodeViewState {

    data class Title(
        @StringRes
        val messageId: Int
    ) : PartialCreatePinCodeViewState()

    data class Description(
        @StringRes
        val messageId: Int
    ) : PartialCreatePinCodeViewState()

    /**
     * filledDots is the number of dots drawn filled, and hasError is false unless given.
     */
    data class DotsState(
        val filledDots: Int,
        val hasError: Boolean = false
    ) : PartialCreatePinCodeViewState()

    data class Error(
        @StringRes
        val messageId: Int?
    ) : PartialCreatePinCodeViewState()

    /**
     * Every field except dialogType defaults to null, so Dialog(null) carries no texts.
     */
    data class Dialog(
        val dialogType: DialogType?,
        @StringRes
        val titleId: Int? = null,
        @StringRes
        val messageId: Int? = null,
        @StringRes
        val positiveButtonTextId: Int? = null
    ) : PartialCreatePinCodeViewState() {
        enum class DialogType {
            INITIAL_SETUP_EXPLANATION,
            CONFIRMATION
        }
    }

    data class InfoButton(
        val visible: Boolean
    ) : PartialCreatePinCodeViewState()

}
