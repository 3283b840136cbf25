/*
 * Contract for loading a single post by id, with any failure reported as a Throwable inside the
 * Result.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.post.usecases

import ch.beekeeper.clients.shared.sdk.components.streams.models.Post

import com.github.kittinunf.result.Result

interface FetchPostUseCaseType {
    suspend operator fun invoke(postId: String): Result<Post, Throwable>
}
