/*
 * Decodes a post-duplicate response, mapping the JSON key streamid to streamId; both fields are
 * required.
 */
package ch.beekeeper.clients.shared.sdk.components.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostDuplicateResponseDTO(
    val id: Int,
    @SerialName("streamid") val streamId: String,
)
