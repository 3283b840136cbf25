/*
 * Adapts the activity's addComment call into a no-argument callback object.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details

private class AddCommentAction(private val activity: StreamPostActivity) : () -> Unit {
    override fun invoke() {
        activity.addComment()
    }
}
