/*
 * Loads one post by id by delegating straight to PostService.getPost and returns its Result
 * without mapping or catching anything.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.post.usecases

import ch.beekeeper.clients.shared.sdk.components.network.services.PostService
import ch.beekeeper.clients.shared.sdk.components.streams.models.Post

import com.github.kittinunf.result.Result

class FetchPostUseCase(private val postService: PostService) :
    FetchPostUseCaseType {
    override suspend fun invoke(postId: String): Result<Post, Throwable> {
        return postService.getPost(postId)
    }
}
