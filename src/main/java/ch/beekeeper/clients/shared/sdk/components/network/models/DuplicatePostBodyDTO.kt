/*
 * Serializable request body carrying a list of stream IDs under the JSON key stream_ids.
 */
package ch.beekeeper.clients.shared.sdk.components.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DuplicatePostBodyDTO(
    @SerialName("stream_ids")
    val streamIDs: List<Int>,
)
