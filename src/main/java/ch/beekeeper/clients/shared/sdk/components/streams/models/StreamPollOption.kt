/*
 * Serializable poll option whose absent fields decode as id 0, empty text and 0 votes.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StreamPollOption(
    val id: Int = 0,
    val text: String = "",
    @SerialName("vote_count") val voteCount: Int = 0,
)
