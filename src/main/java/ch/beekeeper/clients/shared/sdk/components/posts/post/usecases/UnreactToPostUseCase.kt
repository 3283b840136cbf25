/*
 * Removes a user's reaction from a post by delegating straight to PostReactionService.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.post.usecases

import ch.beekeeper.clients.shared.sdk.components.network.services.PostReactionService
import ch.beekeeper.clients.shared.sdk.components.streams.models.Post

import com.github.kittinunf.result.Result

internal class UnreactToPostUseCase(
    private val postReactionService: PostReactionService,
) : UnreactToPostUseCaseType {

    /**
     * The service's Result is returned unchanged, so its failures reach the caller as they are.
     */
    override suspend fun invoke(postId: String, userId: String): Result<Post, Throwable> =
        postReactionService.unreactToPost(postId, userId)
}
