/*
 * Partial updates for the pin code screen; the reducer copies each kind into its own slot of the
 * full state.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

import androidx.annotation.PluralsRes

sealed interface PartialPinCodeViewState {

    /**
     * A plurals resource, so quantity picks its form.
     */
    data class Error(
        @PluralsRes val messageId: Int?,
        val quantity: Int? = null
    ) : PartialPinCodeViewState

    data class DotsState(val filledDots: Int, val hasError: Boolean = false) : PartialPinCodeViewState

    data class Account(
        val displayName: String,
        val tenantName: String,
        val avatar: String?
    ) : PartialPinCodeViewState
}
