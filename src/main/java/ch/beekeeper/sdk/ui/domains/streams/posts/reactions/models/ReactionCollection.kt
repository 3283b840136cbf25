package ch.beekeeper.sdk.ui.domains.streams.posts.reactions.models

/**
 * Wraps the reaction list; defaults to empty.
 */
internal data class ReactionCollection(
    val items: List<ReactionUIModel> = emptyList(),
)
