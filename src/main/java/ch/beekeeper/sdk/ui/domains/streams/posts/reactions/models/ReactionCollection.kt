/*
 * Wraps a list of reaction UI models, empty by default.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.reactions.models

data class ReactionCollection(
    val items: List<ReactionUIModel> = emptyList(),
)
