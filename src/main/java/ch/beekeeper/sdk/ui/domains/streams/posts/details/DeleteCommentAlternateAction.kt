/*
 * Binds one comment to a callback that opens the activity's delete dialog with its boolean
 * argument true.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details

import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel

private class DeleteCommentAlternateAction(private val activity: StreamPostActivity, private val comment: CommentRealmModel) : () -> Unit {
    override fun invoke() {
        activity.showDeleteCommentDialog(comment, true)
    }
}
