/*
 * Forwards any Throwable it receives to the activity's logException extension, giving a reusable
 * error callback.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details

import ch.beekeeper.sdk.core.utils.extensions.logException

private class CheckForStreamLogException(private val activity: StreamPostActivity) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        activity.logException(p1)
    }
}
