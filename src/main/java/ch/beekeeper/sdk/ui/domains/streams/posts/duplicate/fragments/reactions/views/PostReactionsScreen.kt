/*
 * Shows who reacted to a post as a bottom sheet, with one tab and one pager page for each reaction
 * summary in the list. The pager's page count follows the size of the reactions list. Tapping a
 * tab animates the pager to that page. A snapshot flow on the current page reports each page
 * change to loadPage so the caller can fetch that page's profiles. Each page shows either an error
 * state whose retry calls loadMore, or the profile list, which calls loadMore when it needs more
 * rows.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ch.beekeeper.clients.shared.sdk.components.profiles.models.ProfileUIModel
import ch.beekeeper.sdk.ui.customviews.composable.ErrorComposeState
import ch.beekeeper.sdk.ui.customviews.composable.ErrorStateComponent
import ch.beekeeper.sdk.ui.customviews.composable.ThemedDivider
import ch.beekeeper.sdk.ui.customviews.composable.modern.ThemedButton
import ch.beekeeper.sdk.ui.customviews.composable.modern.popup.BottomSheetContainer
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.ProfileReactionsUIModel
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.ReactionDetailUIModel
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.clients.shared.sdk.components.network.RemoteProcessState
import ch.beekeeper.clients.shared.sdk.components.streams.models.ReactionDefinition
import ch.beekeeper.clients.shared.sdk.components.streams.models.ReactionSummary
import ch.beekeeper.sdk.ui.utils.compose.ImmutableList
import ch.beekeeper.sdk.ui.utils.compose.toImmutableList
import ch.beekeeper.sdk.ui.utils.compose.toImmutableWrapper
import ch.beekeeper.sdk.ui.utils.compose.emptyImmutableList
import ch.beekeeper.sdk.ui.utils.compose.localizable
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * loadPage receives an index into reactions.data, while loadMore and the error retry receive the
 * ReactionDetailUIModel of the page itself. Both callbacks default to doing nothing, so the screen
 * only shows state the caller pushes in through reactions.
 */
@Composable
fun PostReactionsScreen(
    modifier: Modifier = Modifier,
    reactions: ImmutableList<ReactionDetailUIModel> = emptyImmutableList(),
    loadPage: (Int) -> Unit = {},
    loadMore: (ReactionDetailUIModel) -> Unit = {},
    onProfileClicked: (ProfileUIModel) -> Unit = {},
) {
    val scrollCoroutineScope = rememberCoroutineScope()
    // The page count is a lambda, so the pager rereads the list size on every recomposition. An
    // empty list gives zero pages, which leaves the pager below with nothing to show.
    val pagerState = rememberPagerState(
        pageCount = { reactions.data.size },
    )

    BottomSheetContainer(
        modifier = modifier,
    ) {
        // With no summaries, an empty scrollable box stands in for the tab row. The page-change
        // collector is never started in this case, so loadPage is not called.
        if (reactions.isEmpty) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            )
        } else {
            // Keyed on pagerState, so one collector runs for the life of that state. snapshotFlow
            // emits the current page on collection, so page 0 is requested on first composition.
            // distinctUntilChanged then calls loadPage once per change, for example moving from
            // page 0 to page 2 gives loadPage(2).
            LaunchedEffect(pagerState) {
                snapshotFlow { pagerState.currentPage }
                    .distinctUntilChanged()
                    .collect { page ->
                        loadPage(page)
                    }
            }

            val currentPage = pagerState.currentPage
            // selectedTabIndex and the indicator both read the pager's current page. positions
            // holds one entry per tab, so positions[currentPage] stays in range only while the tab
            // count equals the page count, and both come from reactions.data.
            ScrollableTabRow(
                selectedTabIndex = currentPage,
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .height(MaterialDimensions.standard44)
                    .testTag("PostReactionsScreenTabRow"),
                backgroundColor = Color.Transparent,
                edgePadding = MaterialDimensions.standard16,
                indicator = { positions ->
                    TabRowDefaults.Indicator(
                        modifier = Modifier.tabIndicatorOffset(positions[pagerState.currentPage]),
                        color = LocalModernSemanticColors.current.backgroundAction,
                    )
                },
                divider = {},
            ) {
                // One button per summary, labelled by the summary. The tab for the current page
                // takes the action colour and all others take the body text colour.
                reactions.data.forEachIndexed { index, reactionDetail: ReactionDetailUIModel ->
                    ThemedButton(
                        text = localizable(reactionDetail.summary),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.Transparent,
                            contentColor = if (index == pagerState.currentPage) {
                                LocalModernSemanticColors.current.backgroundAction
                            } else {
                                LocalModernSemanticColors.current.textBody
                            },
                        ),
                        onClick = {
                            scrollCoroutineScope.launch {
                                // animateScrollToPage suspends, so it runs in the remembered
                                // scope. The resulting page change reaches loadPage through the
                                // collector above rather than from this click.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                    )
                }
            }
        }
        // The one-dp divider is shifted up by its own height so it overlaps the bottom edge of the
        // tab row.
        ThemedDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .offset(y = (-1).dp),
            color = LocalModernSemanticColors.current.dividerColor,
        )
        HorizontalPager(
            state = pagerState,
        ) { page ->
            val reactionDetail = reactions.data[page]
            // An error on a page's profiles replaces its list entirely. Retry asks the caller to
            // load that same summary again.
            if (reactionDetail.profiles.error != null) {
                ErrorStateComponent(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .testTag("PostReactionsScreenErrrorState"),
                    state = ErrorComposeState(reactionDetail.profiles.error!!.get()),
                    onRetryClick = { loadMore(reactionDetail) },
                )
            } else {
                UsersReactionList(
                    modifier = Modifier.testTag("PostReactionsScreenList"),
                    reactions = reactionDetail.profiles,
                    loadMore = { loadMore(reactionDetail) },
                    onProfileClicked = onProfileClicked,
                )
            }
        }
    }
}

/**
 * Replaces every page's profiles with an in-progress model, so each page shows the loading state.
 */
@Preview(
    widthDp = 411,
    heightDp = 800,
)
@Composable
private fun PostReactionsScreenLoadingPreview() {
    ModernBeekeeperComposePreview {
        PostReactionsScreen(
            reactions = previewReactions().map {
                it.copy(
                    profiles = ProfileReactionsUIModel(
                        loadState = RemoteProcessState.IN_PROGRESS,
                    ),
                )
            }.toImmutableList(),
        )
    }
}

@Preview(
    widthDp = 411,
    heightDp = 800,
)
@Composable
private fun PostReactionsScreenPreview() {
    ModernBeekeeperComposePreview {
        PostReactionsScreen(
            reactions = previewReactions().toImmutableList(),
        )
    }
}

/**
 * Sample data of three summaries with counts 5, 3 and 2. Only the last two carry a reaction
 * definition, and each summary is wrapped into a detail model with default profiles.
 */
private fun previewReactions(): List<ReactionDetailUIModel> = listOf(
    ReactionSummary(count = 5),
    ReactionSummary(count = 3, reaction = ReactionDefinition(emoji = "\ud83d\udc4d", name = "like", cldrShortName = "thumbs up")),
    ReactionSummary(count = 2, reaction = ReactionDefinition(emoji = "\u2764\ufe0f", name = "love", cldrShortName = "red heart")),
).map { ReactionDetailUIModel(item = it.toImmutableWrapper()) }
