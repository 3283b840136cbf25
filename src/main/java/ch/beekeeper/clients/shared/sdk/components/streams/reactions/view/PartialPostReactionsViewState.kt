/*
 * Holds a list of reaction details as the one partial update the reducer merges; the list defaults
 * to empty.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.reactions.view

import ch.beekeeper.clients.shared.sdk.components.streams.reactions.models.ReactionDetail

internal sealed interface PartialPostReactionsViewState {
    data class Reactions(
        val data: List<ReactionDetail> = emptyList(),
    ) : PartialPostReactionsViewState
}
