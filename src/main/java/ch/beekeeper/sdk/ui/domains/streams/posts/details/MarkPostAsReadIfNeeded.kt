/*
 * Marks the shown post as read at most once per view lifecycle, then refreshes the local read
 * state.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details

import ch.beekeeper.clients.shared.sdk.components.analytics.domains.streams.PostViewedLocation
import ch.beekeeper.sdk.core.utils.extensions.toKotlinResult

import kotlinx.coroutines.withContext

private class MarkPostAsReadIfNeeded(private val activity: StreamPostActivity) {
    suspend fun markPostAsReadIfNeeded() {
        // Reads the post on the main dispatcher; a missing post counts as unread.
        val postAlreadyRead = withContext(activity.mainDispatcher) { PostReadCheck(activity).invoke() }
        if (postAlreadyRead || activity.markedAsReadWithingViewLifecycle) return
        // A failed mark call throws here, so the flag is not set and the later sync steps do not
        // run.
        activity.markPostAsRead(activity.postId.toString(), PostViewedLocation.POST_DETAILS).toKotlinResult()
            .getOrThrow()
        activity.markedAsReadWithingViewLifecycle = true
        activity.updatePostReadStatusOrThrow()
        activity.syncReadPostsInfo()
    }
}
