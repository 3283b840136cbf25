/*
 * Binds one comment to a callback that opens the activity's delete dialog with its boolean
 * argument false.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details

import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel

private class DeleteCommentAction(private val activity: StreamPostActivity, private val comment: CommentRealmModel) : () -> Unit {
    override fun invoke() {
        activity.showDeleteCommentDialog(comment, false)
    }
}
