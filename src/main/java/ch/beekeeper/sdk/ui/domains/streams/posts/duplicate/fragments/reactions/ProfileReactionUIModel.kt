/*
 * Pairs one profile with the reaction it gave, both wrapped in ImmutableWrapper for use in Compose
 * lists.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions

import ch.beekeeper.clients.shared.sdk.components.profiles.models.ProfileUIModel
import ch.beekeeper.clients.shared.sdk.components.streams.models.ReactionDefinition
import ch.beekeeper.sdk.ui.utils.compose.ImmutableWrapper

data class ProfileReactionUIModel(
    val profile: ImmutableWrapper<ProfileUIModel>,
    val reaction: ImmutableWrapper<ReactionDefinition>,
)
