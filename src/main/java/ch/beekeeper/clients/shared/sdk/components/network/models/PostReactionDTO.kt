/*
 * Holds one post reaction decoded by kotlinx.serialization, with the created_at timestamp parsed
 * by InstantSerializer.
 */
package ch.beekeeper.clients.shared.sdk.components.network.models

import ch.beekeeper.clients.shared.sdk.components.network.client.serializers.InstantSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only user has no default, so JSON lacking it fails to decode, while any other missing key
 * becomes null.
 */
@Serializable
data class PostReactionDTO(
    val emoji: String? = null,
    val name: String? = null,
    @SerialName("cldr_short_name") val cldrShortName: String? = null,
    @SerialName("created_at")
    @Serializable(InstantSerializer::class)
    val createdAt: Instant? = null,
    val user: ProfileDTO
)
