/*
 * Supplies the activity's stream id, falling back to 0 when it is null.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details

internal class CommentAdapterStreamId(private val activity: StreamPostActivity) : () -> Int {
    override fun invoke(): Int {
        return activity.streamId ?: 0
    }
}
