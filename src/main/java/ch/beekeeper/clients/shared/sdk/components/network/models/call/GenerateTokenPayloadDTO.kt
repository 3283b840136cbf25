/*
 * Serializable payload that carries the user id, written under the snake_case JSON key "user_id".
 */
package ch.beekeeper.clients.shared.sdk.components.network.models.call

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenerateTokenPayloadDTO(
    @SerialName(value = "user_id") val userId: String,
)
