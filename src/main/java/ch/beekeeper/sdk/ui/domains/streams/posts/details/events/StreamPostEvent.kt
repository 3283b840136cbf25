/*
 * Events for the post details screen that report how sending a comment ended: the new comment's id
 * on success, or the Throwable on failure.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details.events

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

open class StreamPostEvent : BaseActivityEvent() {

    internal data class OnCommentSent(val commentId: Int) : StreamPostEvent()
    internal data class OnCommentSendingFailed(val error: Throwable) : StreamPostEvent()

}
