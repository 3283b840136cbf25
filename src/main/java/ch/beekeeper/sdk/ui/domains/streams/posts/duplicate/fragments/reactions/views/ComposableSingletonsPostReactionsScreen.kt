/*
 * Holds ready-made composable lambdas that render PostReactionsScreen with fixed sample reaction
 * data, plus one lambda with empty content. Each lambda is a stored value created once when the
 * object is first accessed, so every caller shares the same instance. The two screen lambdas
 * differ only in the ReactionDetailUIModel list they pass.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ch.beekeeper.clients.shared.sdk.components.network.RemoteProcessState
import ch.beekeeper.clients.shared.sdk.components.network.client.NoInternetException
import ch.beekeeper.clients.shared.sdk.components.profiles.models.Profile
import ch.beekeeper.clients.shared.sdk.components.profiles.models.ProfileUIModel
import ch.beekeeper.clients.shared.sdk.components.streams.models.ReactionDefinition
import ch.beekeeper.clients.shared.sdk.components.streams.models.ReactionSummary
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.ProfileReactionUIModel
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.ProfileReactionsUIModel
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.ReactionDetailUIModel
import ch.beekeeper.sdk.ui.utils.compose.emptyImmutableList
import ch.beekeeper.sdk.ui.utils.compose.immutableListOf
import ch.beekeeper.sdk.ui.utils.compose.toImmutableWrapper

object ComposableSingletonsPostReactionsScreenKt {
    // Empty composable content
    internal val lambda1: @Composable () -> Unit = {}

    /**
     * Renders a single filter whose summary has count 2 and a null reaction. Because hasEmoji is
     * false, summary falls back to the title_all_reactions string with the compacted count. Its
     * profile list is empty and carries NoInternetException as its error.
     */
    internal val lambda2: @Composable () -> Unit = {
        PostReactionsScreen(
            Modifier,
            immutableListOf(
                ReactionDetailUIModel(
                    ReactionSummary(2, null).toImmutableWrapper(),
                    ProfileReactionsUIModel(
                        emptyImmutableList(),
                        error = NoInternetException.toImmutableWrapper(),
                    )
                )
            ),
        )
    }

    /**
     * Uses the same All filter as lambda2, but with two profile rows, each paired with a different
     * ReactionDefinition built from an escaped emoji string and two labels. The profiles differ
     * only in their first argument, "1" and "2", so anything keyed on that value still sees two
     * distinct rows. loadMoreState is set to IN_PROGRESS rather than a finished state.
     */
    internal val lambda3: @Composable () -> Unit = {
        PostReactionsScreen(
            Modifier,
            immutableListOf(
                ReactionDetailUIModel(
                    ReactionSummary(2, null).toImmutableWrapper(),
                    ProfileReactionsUIModel(
                        immutableListOf(
                            ProfileReactionUIModel(
                                ProfileUIModel(
                                    Profile(
                                        "1",
                                        null,
                                        "John Doe",
                                        "Senior Developer",
                                    )
                                ).toImmutableWrapper(),
                                ReactionDefinition("\uD83C\uDF89", "Celebrate", "celebrate").toImmutableWrapper()
                            ),
                            ProfileReactionUIModel(
                                ProfileUIModel(
                                    Profile(
                                        "2",
                                        null,
                                        "John Doe",
                                        "Senior Developer",
                                    )
                                ).toImmutableWrapper(),
                                ReactionDefinition("❤\uFE0F", "heart", "heart").toImmutableWrapper()
                            )
                        ),
                        loadMoreState = RemoteProcessState.IN_PROGRESS,
                    )
                )
            ),
        )
    }
}
