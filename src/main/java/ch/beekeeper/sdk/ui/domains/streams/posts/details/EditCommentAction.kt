/*
 * Binds one comment to a callback that opens the activity's edit dialog for that comment.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details

import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel

private class EditCommentAction(private val activity: StreamPostActivity, private val comment: CommentRealmModel) : () -> Unit {
    override fun invoke() {
        activity.showEditCommentDialog(comment)
    }
}
