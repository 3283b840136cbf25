package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity

/**
 * URL representing a delete post.
 *
 * This route expects a URL that starts with `/post/<post-id>/~delete` or `/posts/<post-id>/~delete`.
 *
 * Example:
 * ```
 * <scheme>://<host>/post/1/~delete
 * ```
 *
 * @param result The match result of the route
 */
internal open class DeletePostUrl(result: MatchResult) : PostUrl(result) {

    /**
     * Launch the post screen with delete post screen opened.
     */
    override fun execute(context: Context) {
        // Opens the post with the delete action started.
        StreamPostActivity.IntentBuilder(postId)
            .initialAction(StreamPostActivity.InitialAction.DELETE)
            .startActivity(context)
    }

    companion object {

        /**
         * The "~delete" segment is literal; only numeric post ids match.
         */
        val PATH_EXPRESSIONS: Set<String> = setOf(
            "/posts/<post_id:[0-9]+>/~delete",
            "/post/<post_id:[0-9]+>/~delete",
        )
    }
}
