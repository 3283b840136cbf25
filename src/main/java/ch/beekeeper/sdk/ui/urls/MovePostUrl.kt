/*
 * Opens a post in move mode when a link matches a move path, reusing the post id parsing that
 * PostUrl inherits.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context

import ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity

open class MovePostUrl(result: MatchResult) : PostUrl(result) {

    companion object {
        /**
         * Both post path spellings are accepted, with a numeric post_id followed by the ~move
         * segment.
         */
        val PATH_EXPRESSIONS = setOf(
            "/posts/<post_id:[0-9]+>/~move",
            "/post/<post_id:[0-9]+>/~move",
        )
    }

    override fun execute(context: Context) {
        StreamPostActivity.IntentBuilder(postId)
            .initialAction(StreamPostActivity.InitialAction.MOVE)
            .startActivity(context)
    }
}
