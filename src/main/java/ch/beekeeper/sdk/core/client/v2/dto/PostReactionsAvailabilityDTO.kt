/*
 * Exposes the reactions_disabled flag as isDisabled.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import com.google.gson.annotations.SerializedName

data class PostReactionsAvailabilityDTO(@SerializedName("reactions_disabled") val isDisabled: Boolean)
