/*
 * Token status decoded from "valid" or "invalid"; any other string or a missing status fails
 * decoding.
 */
package ch.beekeeper.clients.shared.sdk.components.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenStatusDTO(
    val status: Status,
) {
    @Serializable
    enum class Status {
        @SerialName("valid") VALID,
        @SerialName("invalid") INVALID,
    }
}
