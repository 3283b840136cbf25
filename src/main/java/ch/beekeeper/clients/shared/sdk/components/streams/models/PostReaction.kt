/*
 * Serializable record of one reaction on a post. Every field may be absent and then defaults to
 * null, snake_case keys map to camelCase properties, and created_at is parsed into an Instant by
 * InstantSerializer.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.models

import ch.beekeeper.clients.shared.sdk.components.network.client.serializers.InstantSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostReaction(
    val id: String? = null,
    @SerialName("created_at")
    @Serializable(InstantSerializer::class)
    val createdAt: Instant? = null,
    @SerialName("cldr_short_name") val cldrShortName: String? = null,
    val emoji: String? = null,
    val name: String? = null,
    @SerialName("user_id") val userId: String? = null,
)
