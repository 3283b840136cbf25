/*
 * Suggestion strings, an empty list when the key is absent.
 */
package ch.beekeeper.clients.shared.sdk.components.network.models

import kotlinx.serialization.Serializable

@Serializable
data class SuggestedCommentsDTO(
    val suggestions: List<String> = emptyList(),
)
