/*
 * Contract for reading, adding and removing reactions on a post, each returning a Result.
 */
package ch.beekeeper.clients.shared.sdk.components.network.services

import ch.beekeeper.clients.shared.sdk.components.network.models.PostReactionsDTO
import ch.beekeeper.clients.shared.sdk.components.streams.models.Post
import ch.beekeeper.clients.shared.sdk.components.streams.models.PostReaction
import com.github.kittinunf.result.Result
import kotlinx.datetime.Instant

interface PostReactionService {
    /**
     * Pages reactions using limit and the before instant; emoji may be omitted and then defaults
     * to null.
     */
    suspend fun getReactions(
        postId: String,
        emoji: String? = null,
        limit: Int,
        before: Instant
    ): Result<PostReactionsDTO, Throwable>

    /**
     * Adding and removing a reaction both yield a Post; removal is keyed by user id, not by
     * reaction.
     */
    suspend fun reactToPost(
        postId: String,
        reaction: PostReaction
    ): Result<Post, Throwable>

    suspend fun unreactToPost(
        postId: String,
        userId: String
    ): Result<Post, Throwable>
}
