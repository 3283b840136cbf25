/*
 * View state for reactions; it starts with an empty reactions list that the reducer later
 * replaces.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.reactions.view

internal data class PostReactionsViewState(
    val reactions: PartialPostReactionsViewState.Reactions = PartialPostReactionsViewState.Reactions(),
)
