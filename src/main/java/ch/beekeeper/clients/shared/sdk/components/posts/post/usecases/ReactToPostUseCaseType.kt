/*
 * Declares the contract for applying a PostReaction to the post with the given id.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.post.usecases

import ch.beekeeper.clients.shared.sdk.components.streams.models.Post
import ch.beekeeper.clients.shared.sdk.components.streams.models.PostReaction

import com.github.kittinunf.result.Result

interface ReactToPostUseCaseType {
    /**
     * Success carries the returned Post and failure carries the Throwable.
     */
    suspend operator fun invoke(postId: String, reaction: PostReaction): Result<Post, Throwable>
}
