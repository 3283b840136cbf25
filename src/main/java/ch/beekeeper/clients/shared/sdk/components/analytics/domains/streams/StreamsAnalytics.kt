package ch.beekeeper.clients.shared.sdk.components.analytics.domains.streams

import ch.beekeeper.clients.shared.sdk.components.streams.models.Post

/**
 * Tracks user actions on stream posts.
 */
interface StreamsAnalytics {
    /**
     * called when a post is duplicated into the given number of streams
     */
    fun trackPostDuplicated(post: Post, streamCount: Int)

    /**
     * called when a post is viewed at the given location
     */
    fun trackPostRead(postId: String, viewedIn: PostViewedLocation)
}
