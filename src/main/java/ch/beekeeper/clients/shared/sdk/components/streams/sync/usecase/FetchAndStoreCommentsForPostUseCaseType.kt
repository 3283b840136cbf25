/*
 * A suspend contract that fetches a post's comments, stores them, and returns them or a Throwable.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase

import ch.beekeeper.clients.shared.sdk.components.posts.models.Comment
import com.github.kittinunf.result.Result
import kotlinx.datetime.Instant

interface FetchAndStoreCommentsForPostUseCaseType {
    /**
     * The nullable after Instant and the limit are passed straight to implementations, which
     * decide what each one bounds.
     */
    suspend operator fun invoke(
        postId: String,
        after: Instant?,
        limit: Int,
    ): Result<List<Comment>, Throwable>
}
