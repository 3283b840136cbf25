/*
 * Holds a pending reaction for one post; its descriptive fields are nullable.
 */
package ch.beekeeper.sdk.core.domains.streams.models

data class TemporaryPostReaction(
    val postId: Int,
    val name: String?,
    val emoji: String?,
    val cldrShortName: String?,
)
