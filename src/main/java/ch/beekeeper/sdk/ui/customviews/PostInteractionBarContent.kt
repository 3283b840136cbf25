/*
 * Draws a post's reaction and comment bar as a composable function object, reading every value
 * from the given PostView. Clicks, long clicks and emoji picks go back to PostView methods and
 * listeners, and the popup state and margins also come from the view. The bar keeps no state of
 * its own.
 */
package ch.beekeeper.sdk.ui.customviews

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ch.beekeeper.sdk.ui.domains.streams.posts.reactions.views.PostInteractionsView
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions

/**
 * Invoking it reads the view's current values, so each composition shows the view as it is at that
 * moment.
 */
internal class PostInteractionBarContent(private val postView: PostView, private val shouldHidePostAndCommentLikeCount: Boolean) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Comment clicks do nothing until the post has loaded and a comment listener is set. When
        // shouldHidePostAndCommentLikeCount is true, only the reaction total is hidden.
        PostInteractionsView(
            modifier = Modifier.padding(top = MaterialDimensions.standard16),
            commentCount = postView.commentCount,
            isReactionsButtonVisible = postView.isReactionsButtonVisible,
            isCommentsButtonVisible = postView.isCommentsButtonVisible,
            hasCurrentUserCommented = postView.hasUserCommented,
            currentUserPostReaction = postView.currentUserPostReaction,
            currentUserPostReactionName = postView.currentUserPostReactionName,
            onReactionButtonClick = {
                postView.onReactionButtonClicked()
            },
            onReactionButtonLongClick = {
                postView.reactionButtonLongClickListener.invoke()
            },
            onReactionSelected = { emoji ->
                postView.onReactionSelected(emoji)
            },
            onCommentClick = {
                postView.postData.item?.let { post ->
                    postView.commentButtonClickListener?.invoke(post)
                }
            },
            onReactionSummaryClick = { postView.onReactionSummaryClick() },
            isReactionsSumHidden = shouldHidePostAndCommentLikeCount,
            reactionSum = postView.reactionSum,
            reactionStats = postView.reactionStats,
            availableReactions = postView.availableReactions,
            popupState = postView.popupState,
            popupWindowMarginsProvider = {
                postView.reactionPopupWindowMargins()
            },
            canAnimate = postView.canAnimateReactions.value
        )
    }
}
