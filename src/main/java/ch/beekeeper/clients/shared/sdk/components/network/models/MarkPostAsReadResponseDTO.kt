/*
 * Holds the one status string that kotlinx.serialization decodes from this response.
 */
package ch.beekeeper.clients.shared.sdk.components.network.models

import kotlinx.serialization.Serializable

@Serializable
data class MarkPostAsReadResponseDTO(
    val status: String
)
