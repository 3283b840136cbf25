/*
 * Maps the token_status string to an enum.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import com.google.gson.annotations.SerializedName

data class TokenStatus(
    @SerializedName("token_status")
    val status: Status,
) {
    /**
     * Each constant's SerializedName equals its value, so Gson names and value agree.
     */
    enum class Status(val value: String) {
        @SerializedName("valid")
        VALID("valid"),

        @SerializedName("invalid")
        INVALID("invalid"),

        @SerializedName("unknown")
        UNKNOWN("unknown")
    }
}
