/*
 * Serializable mention read from JSON: "key" fills userName and "detail" fills displayName, and a
 * missing key leaves that field at its default.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StreamMention(
    @SerialName(value = "key") val userName: String = "",
    @SerialName(value = "detail") val displayName: String = "",
)
