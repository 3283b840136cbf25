/*
 * Converts a post-reactions network response into one ReactionsProfile per entry, in the
 * response's order.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.reactions.models

import ch.beekeeper.clients.shared.sdk.components.network.models.PostReactionsDTO
import ch.beekeeper.clients.shared.sdk.components.profiles.models.toProfile
import ch.beekeeper.clients.shared.sdk.components.streams.models.ReactionDefinition
import ch.beekeeper.clients.shared.sdk.utils.clock.CommonDate

internal fun PostReactionsDTO.toProfileReactions() = this.reactions.map {
    ReactionsProfile(
        profile = it.user.toProfile(),
        reaction = ReactionDefinition(it.emoji, it.name, it.cldrShortName),
        createdAt = it.createdAt ?: CommonDate.now
    )
}
