/*
 * Holds a list of post reactions plus the has_more flag, which become an empty list and false when
 * absent from the JSON.
 */
package ch.beekeeper.clients.shared.sdk.components.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostReactionsDTO(
    @SerialName("has_more") val hasMore: Boolean = false,
    val reactions: List<PostReactionDTO> = listOf(),
)
