/*
 * Opens a post detail screen for links whose path holds a numeric post id. Subclasses reuse the id
 * and only change the screen's starting action.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context

import ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity

/**
 * Represents Post Urls.
 *
 * Supports:
 * - /posts/<post_id:[0-9]+>
 * - /post/<post_id:[0-9]+>
 */
open class PostUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        /**
         * This key must match the placeholder name in every path expression, or postId reads 0.
         */
        const val PARAM_POST_ID = "post_id"

        val PATH_EXPRESSIONS = setOf(
            "/posts/<$PARAM_POST_ID:[0-9]+>",
            "/post/<$PARAM_POST_ID:[0-9]+>",
        )
    }

    /**
     * The id is read from the match on each access. A missing key comes back as 0 through
     * MatchResult.
     */
    val postId get() = result.getMatchedInt(PARAM_POST_ID)

    override fun execute(context: Context) {
        StreamPostActivity.IntentBuilder(postId).startActivity(context)
    }
}
