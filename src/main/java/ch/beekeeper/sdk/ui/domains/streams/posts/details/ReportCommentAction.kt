/*
 * Binds one comment to a callback that opens the activity's report dialog for that comment.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details

import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel

private class ReportCommentAction(private val activity: StreamPostActivity, private val comment: CommentRealmModel) : () -> Unit {
    override fun invoke() {
        activity.showReportCommentDialog(comment)
    }
}
