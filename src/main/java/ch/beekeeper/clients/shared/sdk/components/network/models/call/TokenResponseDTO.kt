/*
 * Serializable response body with one required token string; decoding fails when "token" is
 * missing.
 */
package ch.beekeeper.clients.shared.sdk.components.network.models.call

import kotlinx.serialization.Serializable

@Serializable
data class TokenResponseDTO(
    val token: String,
)
