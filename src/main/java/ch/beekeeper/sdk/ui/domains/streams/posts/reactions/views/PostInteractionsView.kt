/*
 * Renders a post's interaction area: a reaction summary row above a divider and a bar with
 * reaction and comment buttons. PostInteractionsView works out what to show from its flags and
 * counts. It hands the summary data to PostInteractionsStatsView, and the buttons, popup state and
 * callbacks to PostInteractionsBar. So the summary is not blanked while it collapses, the last sum
 * and stats are copied into remembered state after each composition and shown in place of the new
 * values while the row is hidden.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.reactions.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import ch.beekeeper.sdk.ui.customviews.composable.modern.popup.AnchoredPopupState
import ch.beekeeper.sdk.ui.domains.streams.posts.reactions.models.ReactionCollection
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.sdk.ui.utils.compose.TransitionUtils
import ch.beekeeper.sdk.ui.utils.compose.modifiers.clickableWithoutRipple

/**
 * Every callback is optional; a null one makes its click do nothing. The default popupState is
 * remembered at this call site, so pass one in when the caller must open or close the reaction
 * popup itself.
 */
@Composable
fun PostInteractionsView(
    modifier: Modifier = Modifier,
    commentCount: Int = 0,
    isReactionsButtonVisible: Boolean = true,
    isCommentsButtonVisible: Boolean = true,
    hasCurrentUserCommented: Boolean = false,
    currentUserPostReaction: String? = null,
    currentUserPostReactionName: String? = null,
    onReactionButtonClick: (() -> Unit)? = null,
    onReactionButtonLongClick: (() -> Unit)? = null,
    onReactionSelected: ((reactionName: String) -> Unit)? = null,
    onCommentClick: (() -> Unit)? = null,
    onReactionSummaryClick: (() -> Unit)? = null,
    isReactionsSumHidden: Boolean = false,
    reactionSum: Int = 0,
    reactionStats: ReactionCollection = ReactionCollection(emptyList()),
    availableReactions: ReactionCollection = ReactionCollection(emptyList()),
    popupState: AnchoredPopupState = remember { AnchoredPopupState() },
    popupWindowMarginsProvider: () -> IntRect = { IntRect.Zero },
    canAnimate: Boolean = true,
) {
    // The summary row sits above the divider and the interaction bar; if both buttons are hidden,
    // the column stays empty, because the summary also needs the reactions button.
    Column(
        modifier = modifier
    ) {
        // Interaction source for the click on the reaction summary
        val interactionSource = remember { MutableInteractionSource() }

        // Keep old data to display it during the close animation.
        val oldReactionSum = remember { mutableIntStateOf(reactionSum) }
        val oldReactionStats = remember { mutableStateOf(reactionStats) }

        // Store the latest values after each composition
        SideEffect {
            // SideEffect runs only after a composition has been applied, so code read during
            // composition still sees the values from the previous frame, which the close animation
            // relies on.
            oldReactionSum.intValue = reactionSum
            oldReactionStats.value = reactionStats
        }

        // The summary needs a positive sum, the sum not hidden, and the reactions button visible;
        // for example a sum of 0 collapses the row even when stats are passed.
        val isSumVisible = !isReactionsSumHidden
                && reactionSum > 0
                && isReactionsButtonVisible

        AnimatedVisibility(
            visible = isSumVisible,
            enter = when (canAnimate) {
                // With canAnimate false the row appears and disappears at once, so the old-value
                // fallback below is only seen for a single frame.
                true -> TransitionUtils.fadeInAndExpand(expandFrom = Alignment.Bottom)
                false -> EnterTransition.None
            },
            exit = when (canAnimate) {
                true -> TransitionUtils.fadeOutAndShrink(shrinkTowards = Alignment.Bottom)
                false -> ExitTransition.None
            },
        ) {
            Column {

                // Reevaluated when the data changes; while the sum is hidden,
                // the previous values are shown.
                val displayedSum = remember(reactionSum) {
                    when {
                        isSumVisible -> reactionSum

                        // Display the previous values while we hide the sum
                        else -> oldReactionSum.intValue
                    }
                }

                // Same scheme as the sum, keyed on the stats instance, so the reactions that were
                // last visible stay listed during the exit.
                val displayedStats = remember(reactionStats) {
                    when {
                        isSumVisible -> reactionStats

                        // Display the previous values while we hide the sum
                        else -> oldReactionStats.value
                    }
                }

                PostInteractionsStatsView(
                    reactionSum = displayedSum,
                    reactions = displayedStats,
                    canAnimate = canAnimate,
                    modifier = Modifier
                        .padding(horizontal = MaterialDimensions.standard16)
                        .clickableWithoutRipple(interactionSource) {
                            // A click without a ripple still goes through the shared
                            // interactionSource; with no callback it is ignored.
                            onReactionSummaryClick?.invoke()
                        }
                        .testTag("PostInteractionsViewStats"),
                )

                Spacer(Modifier.size(MaterialDimensions.standard8))
            }
        }

        // The divider is drawn only together with the bar, so hiding both buttons also removes the
        // separator.
        if (isReactionsButtonVisible || isCommentsButtonVisible) {
            Divider(
                color = LocalModernSemanticColors.current.dividerColor,
                thickness = 0.5.dp
            )
            // The bar gets availableReactions, the reactions the user can pick, not the per-post
            // stats shown in the summary.
            PostInteractionsBar(
                modifier = Modifier
                    .testTag("PostInteractionsViewInteractionBar"),
                commentCount = commentCount,
                isReactionsButtonVisible = isReactionsButtonVisible,
                isCommentsButtonVisible = isCommentsButtonVisible,
                hasCurrentUserCommented = hasCurrentUserCommented,
                currentUserPostReaction = currentUserPostReaction,
                currentUserPostReactionName = currentUserPostReactionName,
                reactions = availableReactions,
                popupState = popupState,
                popupWindowMarginsProvider = popupWindowMarginsProvider,
                onReactionButtonClick = onReactionButtonClick,
                onReactionButtonLongClick = onReactionButtonLongClick,
                onCommentClick = onCommentClick,
                onReactionSelected = onReactionSelected,
                canAnimate = canAnimate,
            )
        }
    }
}

/**
 * Shows the summary with a sum of 5 above the bar with 3 comments.
 */
@Preview
@Composable
private fun PostInteractionsPreview() {
    ModernBeekeeperComposePreview {
        PostInteractionsView(
            commentCount = 3,
            reactionSum = 5,
        )
    }
}

/**
 * The same data with the sum hidden, so only the divider and the bar are shown.
 */
@Preview
@Composable
private fun PostInteractionsSumHiddenPreview() {
    ModernBeekeeperComposePreview {
        PostInteractionsView(
            commentCount = 3,
            reactionSum = 5,
            isReactionsSumHidden = true,
        )
    }
}
