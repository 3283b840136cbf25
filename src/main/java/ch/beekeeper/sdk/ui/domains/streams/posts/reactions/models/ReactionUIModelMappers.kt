/*
 * Maps a server summary to a UI model: missing reaction fields become empty strings, and a missing
 * count becomes zero.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.reactions.models

import ch.beekeeper.clients.shared.sdk.components.streams.models.ReactionSummary

internal fun ReactionSummary.toUIModel(): ReactionUIModel {
    return ReactionUIModel(
        emoji = reaction?.emoji.orEmpty(),
        name = reaction?.name.orEmpty(),
        count = count ?: 0,
        cldrShortName = reaction?.cldrShortName.orEmpty(),
    )
}
