/*
 * Display data for one emoji reaction; count defaults to zero.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.reactions.models

data class ReactionUIModel(
    val emoji: String,
    val name: String,
    val cldrShortName: String,
    val count: Int = 0,
)
