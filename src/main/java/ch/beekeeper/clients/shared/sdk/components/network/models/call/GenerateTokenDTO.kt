/*
 * Serializable request body that nests the user payload under the JSON key "payload".
 */
package ch.beekeeper.clients.shared.sdk.components.network.models.call

import kotlinx.serialization.Serializable

@Serializable
data class GenerateTokenDTO(
    val payload: GenerateTokenPayloadDTO,
)
