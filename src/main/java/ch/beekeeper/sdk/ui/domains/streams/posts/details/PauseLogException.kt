/*
 * Logs any Throwable it receives through the activity's logException extension, as an error
 * callback.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details

import ch.beekeeper.sdk.core.utils.extensions.logException

private class PauseLogException(private val activity: StreamPostActivity) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        activity.logException(p1)
    }
}
