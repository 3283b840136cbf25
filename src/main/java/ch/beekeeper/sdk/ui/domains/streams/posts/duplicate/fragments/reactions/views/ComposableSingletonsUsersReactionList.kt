/*
 * Holds two composable lambdas for UsersReactionList: a progress indicator and a sample list with
 * one profile reaction. Both are stored values, so the object creates each lambda once and returns
 * the same instance on every use.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ch.beekeeper.clients.shared.sdk.components.network.RemoteProcessState
import ch.beekeeper.clients.shared.sdk.components.profiles.models.Profile
import ch.beekeeper.clients.shared.sdk.components.profiles.models.ProfileUIModel
import ch.beekeeper.clients.shared.sdk.components.streams.models.ReactionDefinition
import ch.beekeeper.sdk.ui.customviews.composable.modern.ProgressIndicator
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.ProfileReactionUIModel
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.ProfileReactionsUIModel
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.utils.compose.immutableListOf
import ch.beekeeper.sdk.ui.utils.compose.toImmutableWrapper

object ComposableSingletonsUsersReactionListKt {
    /**
     * fillMaxWidth comes first and fixes the width. Because size respects incoming constraints, it
     * effectively sets only the height, to standard22.
     */
    internal val lambda1: @Composable () -> Unit = {
        ProgressIndicator(Modifier.fillMaxWidth().size(MaterialDimensions.standard22))
    }

    /**
     * Renders one profile row with an escaped emoji reaction, both states set to SUCCESS and a
     * null final argument, all passed positionally. The empty trailing lambda means the callback
     * UsersReactionList takes does nothing here.
     */
    internal val lambda2: @Composable () -> Unit = {
        UsersReactionList(
            Modifier,
            ProfileReactionsUIModel(
                immutableListOf(
                    ProfileReactionUIModel(
                        ProfileUIModel(
                            Profile(
                                "1",
                                "https://www.example.com/avatar.jpg",
                                "John Doe",
                                "John Doe",
                            )
                        ).toImmutableWrapper(),
                        ReactionDefinition("\uD83D\uDC4D", "thumbs-up", "thumbs-up").toImmutableWrapper()
                    )
                ),
                RemoteProcessState.SUCCESS,
                RemoteProcessState.SUCCESS,
                null
            ),
        ) {
        }
    }
}
