package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity

/**
 * URL representing comments.
 *
 * This route expects a URL that starts with `/post/<post-id>/comment` or `/posts/<post-id>/comments`.
 *
 * Example:
 * ```
 * <scheme>://<host>/posts/1/comments
 * ```
 *
 * @param result The match result of the route
 */
internal class CommentsUrl(result: MatchResult) : PostUrl(result) {

    /**
     * Launch the post screen with comment screen opened.
     */
    override fun execute(context: Context) {
        // No comment id here; the post opens with the comment action started.
        StreamPostActivity.IntentBuilder(postId)
            .initialAction(StreamPostActivity.InitialAction.COMMENT)
            .startActivity(context)
    }

    companion object {

        /**
         * Exact paths without a trailing comment id; those go to CommentUrl instead.
         */
        val PATH_EXPRESSIONS: Set<String> = setOf(
            "/posts/<post_id:[0-9]+>/comments",
            "/post/<post_id:[0-9]+>/comment",
        )
    }
}
