/*
 * Contract for syncing comments of many posts, returning the comments found plus per-post errors,
 * or a failure.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase

import ch.beekeeper.clients.shared.sdk.components.posts.models.Comment
import ch.beekeeper.clients.shared.sdk.components.streams.models.Post
import ch.beekeeper.clients.shared.sdk.components.streams.sync.errors.ErrorTolerantList

import com.github.kittinunf.result.Result

import kotlinx.datetime.Instant

interface SyncCommentsForPostsUseCaseType {
    /**
     * A null syncContentAfter is passed through to each fetch as its after value.
     */
    suspend operator fun invoke(
        posts: List<Post>,
        syncContentAfter: Instant?,
    ): Result<ErrorTolerantList<Comment>, Throwable>
}
