/*
 * A suspend contract that fetches a stream's posts, stores them, and returns them or a Throwable.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase

import ch.beekeeper.clients.shared.sdk.components.streams.models.Post
import com.github.kittinunf.result.Result
import kotlinx.datetime.Instant

interface FetchAndStorePostsForStreamUseCaseType {
    /**
     * The nullable after Instant and the limit are handed to implementations, which decide how
     * they narrow the fetch.
     */
    suspend operator fun invoke(
        streamId: String,
        after: Instant?,
        limit: Int,
    ): Result<List<Post>, Throwable>
}
