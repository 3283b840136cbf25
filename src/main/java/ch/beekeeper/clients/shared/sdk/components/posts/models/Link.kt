/*
 * Serializable link record in which every field defaults to null, so any of them may be missing;
 * imageUrl maps to the key image_url.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Link(
    val id: String? = null,
    val description: String? = null,
    val title: String? = null,
    val url: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
)
