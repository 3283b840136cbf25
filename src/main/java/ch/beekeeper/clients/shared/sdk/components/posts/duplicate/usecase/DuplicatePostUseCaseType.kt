/*
 * Contract for duplicating a post into streams, returning the resulting stream ids or a failure.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase

import ch.beekeeper.clients.shared.sdk.components.streams.models.Post
import com.github.kittinunf.result.Result

interface DuplicatePostUseCaseType {
    suspend operator fun invoke(post: Post, streamIds: List<String>): Result<List<String>, Throwable>
}
