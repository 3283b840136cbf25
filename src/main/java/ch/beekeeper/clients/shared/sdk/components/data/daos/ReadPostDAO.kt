/*
 * Declares suspending operations to record a post as read with the location it was viewed in, list
 * read posts, and remove one, several or all.
 */
package ch.beekeeper.clients.shared.sdk.components.data.daos

import ch.beekeeper.clients.shared.database.ReadPostModel
import ch.beekeeper.clients.shared.sdk.components.analytics.domains.streams.PostViewedLocation

interface ReadPostDAO {

    suspend fun saveReadPost(postId: String, viewedIn: PostViewedLocation)
    suspend fun getAllReadPostsAsList(): List<ReadPostModel>
    suspend fun removeReadPost(postId: String)
    suspend fun removeReadPosts(postIds: List<String>)
    suspend fun removeAllReadPosts()
}
