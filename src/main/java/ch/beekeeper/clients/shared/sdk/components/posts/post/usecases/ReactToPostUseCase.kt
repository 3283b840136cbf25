/*
 * Applies a reaction to a post through PostReactionService and returns that service's Result,
 * holding a Post, unchanged, with no mapping or catching added here.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.post.usecases

import ch.beekeeper.clients.shared.sdk.components.network.services.PostReactionService
import ch.beekeeper.clients.shared.sdk.components.streams.models.Post
import ch.beekeeper.clients.shared.sdk.components.streams.models.PostReaction

import com.github.kittinunf.result.Result

class ReactToPostUseCase(private val postReactionService: PostReactionService) :
    ReactToPostUseCaseType {
    override suspend fun invoke(postId: String, reaction: PostReaction): Result<Post, Throwable> {
        return postReactionService.reactToPost(postId, reaction)
    }
}
