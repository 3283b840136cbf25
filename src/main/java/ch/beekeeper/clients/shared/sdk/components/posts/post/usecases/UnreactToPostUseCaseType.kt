/*
 * Declares the contract for removing a reaction from a post, identified by post id and user id.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.post.usecases

import ch.beekeeper.clients.shared.sdk.components.streams.models.Post

import com.github.kittinunf.result.Result

interface UnreactToPostUseCaseType {
    suspend operator fun invoke(postId: String, userId: String): Result<Post, Throwable>
}
