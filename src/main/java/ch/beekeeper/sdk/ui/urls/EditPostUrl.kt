/*
 * Opens a post in edit mode when a link matches an edit path, reusing the post id parsing that
 * PostUrl inherits.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context

import ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity

open class EditPostUrl(result: MatchResult) : PostUrl(result) {

    companion object {
        /**
         * Both the plural and singular post paths are accepted, and post_id must be one or more
         * digits followed by the ~edit segment.
         */
        val PATH_EXPRESSIONS = setOf(
            "/posts/<post_id:[0-9]+>/~edit",
            "/post/<post_id:[0-9]+>/~edit",
        )
    }

    override fun execute(context: Context) {
        StreamPostActivity.IntentBuilder(postId)
            .initialAction(StreamPostActivity.InitialAction.EDIT)
            .startActivity(context)
    }
}
