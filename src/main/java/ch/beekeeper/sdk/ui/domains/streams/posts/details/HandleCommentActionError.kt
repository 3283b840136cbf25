/*
 * Passes a failure from a comment action to the error handler's handleActionError.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details

import ch.beekeeper.sdk.ui.utils.ErrorHandler

private class HandleCommentActionError(private val handler: ErrorHandler) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        return handler.handleActionError(p1)
    }
}
