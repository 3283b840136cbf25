/*
 * List of streams, empty when the key is absent.
 */
package ch.beekeeper.clients.shared.sdk.components.network.models

import kotlinx.serialization.Serializable

@Serializable
data class StreamsDTO(
    val streams: List<StreamDTO> = emptyList(),
)
