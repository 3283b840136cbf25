/*
 * Shows the people who reacted to a post as a paged list, each row with that person's reaction
 * emoji on a small badge. UsersReactionList picks one of two layouts from the model. When there
 * are no items, it fills the space with the body background and may show a centered progress
 * indicator. Otherwise EndlessLazyColumn draws one ProfileCardRow per reaction, calls loadMore
 * near the bottom, and passes the clicked profile to onProfileClicked. The private previews render
 * the default, initial-loading and loading-more states.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign

import ch.beekeeper.clients.shared.sdk.components.network.RemoteProcessState
import ch.beekeeper.clients.shared.sdk.components.profiles.models.Profile
import ch.beekeeper.clients.shared.sdk.components.profiles.models.ProfileUIModel
import ch.beekeeper.clients.shared.sdk.components.streams.models.ReactionDefinition
import ch.beekeeper.sdk.ui.customviews.composable.EndlessLazyColumn
import ch.beekeeper.sdk.ui.customviews.composable.ThemedDivider
import ch.beekeeper.sdk.ui.customviews.composable.modern.ProgressIndicator
import ch.beekeeper.sdk.ui.customviews.composable.modern.profile.ProfileCardRow
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.ProfileReactionUIModel
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.ProfileReactionsUIModel
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernBeekeeperTypography
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.sdk.ui.utils.compose.emptyImmutableList
import ch.beekeeper.sdk.ui.utils.compose.immutableListOf
import ch.beekeeper.sdk.ui.utils.compose.toImmutableWrapper
import ch.beekeeper.sdk.ui.utils.localization.toLocalizable

/**
 * Every parameter except onProfileClicked has a default: an empty model and a loadMore that does
 * nothing. A caller that passes only the click handler therefore gets the empty layout.
 */
@Composable
fun UsersReactionList(
    modifier: Modifier = Modifier,
    reactions: ProfileReactionsUIModel = ProfileReactionsUIModel(),
    loadMore: () -> Unit = {},
    onProfileClicked: (ProfileUIModel) -> Unit,
) {
    Box(
        modifier = modifier,
    ) {
        // Whether the list is empty decides the layout, not the load state. If a finished load
        // returns nothing, the result is a plain background with no row and no message.
        if (reactions.items.isEmpty) {
            Box(
                modifier =
                Modifier
                    .background(
                        color = LocalModernSemanticColors.current.backgroundBody,
                    ).fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            ) {
                // The indicator appears only while the model reports its initial load. At any
                // other time this box stays empty.
                if (reactions.isLoadingData) {
                    ProgressIndicator(
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .size(MaterialDimensions.standard32)
                            .align(Alignment.Center)
                            .testTag("PostReactionsScreenProgressBarView"),
                    )
                }
            }
        } else {
            // Rows are keyed by the profile id, so items should hold at most one entry per
            // profile. loadMore is wired to both reaching the bottom and overscrolling there, so
            // it can fire more than once in a row. The caller decides whether a fetch is already
            // running.
            EndlessLazyColumn(
                items = reactions.items,
                itemKey = { it.profile.get().id },
                modifier =
                    Modifier
                        .background(color = LocalModernSemanticColors.current.backgroundBody)
                        .fillMaxSize(),
                isLoadingMore = reactions.isLoadingMoreData,
                loadingItem = { ProgressIndicator(modifier = Modifier.fillMaxWidth()) },
                onReachedBottom = loadMore,
                onBottomOverscroll = loadMore,
                itemContent = { index, reaction ->
                    val profile = reaction.profile.get()
                    ProfileCardRow(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .clickable { onProfileClicked(profile) }
                                .padding(
                                    vertical = MaterialDimensions.standard16,
                                    horizontal = MaterialDimensions.standard16,
                                ),
                        title = profile.displayName.toLocalizable(),
                        description = profile.displayNameExtension?.toLocalizable(),
                        isSuspended = profile.isSuspended,
                        isDeleted = profile.isDeleted,
                        avatarUrl = profile.avatarUrl,
                    ) {
                        // The badge is a 22-unit circle in the body color, aligned to the
                        // bottom-end of the scope that ProfileCardRow's content slot provides. It
                        // is then shifted 4 units right and 4 units down so it sits over that
                        // corner.
                        Box(
                            modifier =
                                Modifier
                                    .offset(x = MaterialDimensions.standard4, y = MaterialDimensions.standard4)
                                    .clip(CircleShape)
                                    .size(MaterialDimensions.standard22)
                                    .background(color = LocalModernSemanticColors.current.backgroundBody)
                                    .align(Alignment.BottomEnd),
                        ) {
                            // A reaction with no emoji gets an empty string, so its badge shows
                            // only the background circle.
                            Text(
                                modifier = Modifier.fillMaxSize(),
                                text = reaction.reaction.get().emoji ?: "",
                                style = LocalModernBeekeeperTypography.current.bodySmall(),
                                textAlign = TextAlign.Center,
                            )
                        }
                    }

                    if (index < reactions.items.lastIndex) {
                        // Dividers go only between rows. With three items, indexes 0 and 1 get one
                        // and index 2, the last, does not. The start padding of 64 keeps each line
                        // clear of the avatar column.
                        ThemedDivider(
                            modifier =
                                Modifier
                                    .padding(start = MaterialDimensions.standard64),
                            color = LocalModernSemanticColors.current.dividerColor,
                        )
                    }
                },
            )
        }
    }
}

/**
 * Uses the default empty model inside the themed preview wrapper, so it renders the empty layout.
 */
@Composable
private fun UsersReactionListPreview() {
    ModernBeekeeperComposePreview {
        UsersReactionList(
            onProfileClicked = {},
        )
    }
}

/**
 * No items with loadState IN_PROGRESS sends rendering down the empty branch, which should show the
 * centered progress indicator.
 */
@Composable
private fun UsersReactionListLoadingPreview() {
    UsersReactionList(
        reactions =
            ProfileReactionsUIModel(
                items = emptyImmutableList(),
                loadState = RemoteProcessState.IN_PROGRESS,
                loadMoreState = RemoteProcessState.NONE,
                error = null,
            ),
        onProfileClicked = {},
    )
}

/**
 * A single reaction with loadMoreState IN_PROGRESS renders one row with no divider after it. The
 * column's trailing loading item should appear below that row.
 */
@Composable
private fun UsersReactionListLoadingMorePreview() {
    UsersReactionList(
        reactions =
            ProfileReactionsUIModel(
                items =
                    immutableListOf(
                        ProfileReactionUIModel(
                            profile =
                                ProfileUIModel(
                                    Profile(
                                        id = "1",
                                        displayName = "John Doe",
                                        avatarUrl = "https://www.example.com/avatar.jpg",
                                    ),
                                ).toImmutableWrapper(),
                            reaction =
                                ReactionDefinition(emoji = "\ud83d\udc4d", name = "thumbs-up", cldrShortName = "thumbs-up")
                                    .toImmutableWrapper(),
                        ),
                    ),
                loadState = RemoteProcessState.SUCCESS,
                loadMoreState = RemoteProcessState.IN_PROGRESS,
                error = null,
            ),
        onProfileClicked = {},
    )
}
