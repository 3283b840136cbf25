package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity

/**
 * URL representing comments.
 *
 * This route expects a URL that starts with `/post/<post-id>/comment/<comment-id>` or `/posts/<post-id>/comments/<comment-id>`.
 *
 * Example:
 * ```
 * <scheme>://<host>/posts/1/comments/49
 * ```
 *
 * @param result The match result of the route
 */
internal class CommentUrl(result: MatchResult) : PostUrl(result) {

    /**
     * Both expressions only accept digits for this parameter.
     */
    val commentId: Int
        get() = result.getMatchedInt(PARAM_COMMENT_ID)

    /**
     * Launch the post screen with comment screen opened.
     */
    override fun execute(context: Context) {
        // Opens the post with the given comment targeted, not with the comment action.
        StreamPostActivity.IntentBuilder(postId)
            .commentId(commentId)
            .startActivity(context)
    }

    companion object {

        /**
         * Must match the placeholder name in the expressions below or lookup fails.
         */
        private const val PARAM_COMMENT_ID = "comment_id"

        val PATH_EXPRESSIONS: Set<String> = setOf(
            "/posts/<post_id:[0-9]+>/comments/<$PARAM_COMMENT_ID:[0-9]+>",
            "/post/<post_id:[0-9]+>/comment/<$PARAM_COMMENT_ID:[0-9]+>",
        )
    }
}
