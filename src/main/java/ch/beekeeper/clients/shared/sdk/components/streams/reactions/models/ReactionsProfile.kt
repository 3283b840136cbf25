/*
 * Records who reacted, with which reaction definition, and when; GetPostReactionsUseCase sorts
 * lists of these by createdAt.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.reactions.models

import ch.beekeeper.clients.shared.sdk.components.profiles.models.Profile
import ch.beekeeper.clients.shared.sdk.components.streams.models.ReactionDefinition
import kotlinx.datetime.Instant

data class ReactionsProfile(
    val profile: Profile,
    val reaction: ReactionDefinition,
    val createdAt: Instant
)
