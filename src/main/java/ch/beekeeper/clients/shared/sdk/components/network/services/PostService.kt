/*
 * Contract for single-post lookups and bulk actions on posts, each suspending and returning a
 * Result with Throwable as the failure type.
 */
package ch.beekeeper.clients.shared.sdk.components.network.services

import ch.beekeeper.clients.shared.sdk.components.network.models.MarkPostAsReadResponseDTO
import ch.beekeeper.clients.shared.sdk.components.network.models.PostDuplicateResponseDTO
import ch.beekeeper.clients.shared.sdk.components.network.models.SuggestedCommentsDTO
import ch.beekeeper.clients.shared.sdk.components.streams.models.Post
import com.github.kittinunf.result.Result

interface PostService {
    suspend fun getPost(
        postId: String
    ): Result<Post, Throwable>

    /**
     * Takes a list of post ids and returns one response object for the whole batch.
     */
    suspend fun markAsReadPosts(
        postIds: List<String>
    ): Result<MarkPostAsReadResponseDTO, Throwable>

    suspend fun getSuggestedComments(
        postId: String
    ): Result<SuggestedCommentsDTO, Throwable>

    /**
     * Copies one post into several streams and returns a list of duplicate responses rather than a
     * single one.
     */
    suspend fun duplicatePost(
        postId: String,
        streamIDs: List<String>
    ): Result<List<PostDuplicateResponseDTO>, Throwable>
}
