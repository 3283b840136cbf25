/*
 * Converts shared reaction data into Compose-ready UI models. Each reaction detail becomes a
 * ReactionDetailUIModel, with its summary, every profile and reaction pair, and any error wrapped
 * in ImmutableWrapper, while the load states pass through unchanged; the layover list becomes
 * ReactionSummary values.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions

import ch.beekeeper.clients.shared.sdk.components.profiles.models.toProfileUIModel
import ch.beekeeper.clients.shared.sdk.components.streams.models.ReactionDefinition
import ch.beekeeper.clients.shared.sdk.components.streams.models.ReactionSummary
import ch.beekeeper.clients.shared.sdk.components.streams.reactions.models.ReactionDetail
import ch.beekeeper.sdk.ui.utils.compose.ImmutableList
import ch.beekeeper.sdk.ui.utils.compose.toImmutableList
import ch.beekeeper.sdk.ui.utils.compose.toImmutableWrapper

/**
 * Takes a List of ReactionDetail, so it does not clash with the imported toImmutableList used
 * inside it for the mapped list.
 */
fun List<ReactionDetail>.toImmutableList(): ImmutableList<ReactionDetailUIModel> {
    return map { it.toUIModel() }.toImmutableList()
}

private fun ReactionDetail.toUIModel() = ReactionDetailUIModel(
    item = summary.toImmutableWrapper(),
    profiles = ProfileReactionsUIModel(
        items = profiles.profiles.map {
            ProfileReactionUIModel(
                it.profile.toProfileUIModel().toImmutableWrapper(),
                it.reaction.toImmutableWrapper()
            )
        }.toImmutableList(),
        loadState = profiles.loadState,
        loadMoreState = profiles.loadMoreState,
        error = profiles.error?.toImmutableWrapper(),
    ),
)

/**
 * Each layover field goes through toString before it reaches ReactionDefinition; the list keeps
 * its order and size.
 */
fun List<PostReactionsFragment.ReactionLayover>.toReactionSummary() = map {
    ReactionSummary(
        it.count,
        ReactionDefinition(
            it.emoji.toString(),
            it.name.toString(),
            it.cldrShortName.toString(),
        ),
    )
}
