/*
 * Returns the comment list's absolute margins in the window, recomputed on each call using the
 * activity's window manager.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details

import androidx.compose.ui.unit.IntRect

import ch.beekeeper.sdk.ui.utils.extensions.getAbsoluteMarginsInWindow

internal class PostViewMargins(private val activity: StreamPostActivity) : () -> IntRect {
    override fun invoke(): IntRect {
        return activity.commentList.getAbsoluteMarginsInWindow(activity.windowManager)
    }
}
