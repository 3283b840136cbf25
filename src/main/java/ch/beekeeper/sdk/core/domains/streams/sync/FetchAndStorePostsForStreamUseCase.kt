/*
 * Fetches the posts of one stream through PostRepository, which also stores them, and returns them
 * as domain Post models. The repository's Rx result is awaited on the injected IO dispatcher
 * inside suspendRunCatching. Each outcome is logged under OfflineStreamsSyncTag, and the value or
 * error comes back as a kittinunf Result.
 */
package ch.beekeeper.sdk.core.domains.streams.sync

import ch.beekeeper.clients.shared.sdk.components.offline.OfflineStreamsSyncTag
import ch.beekeeper.clients.shared.sdk.components.streams.models.Post
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.FetchAndStorePostsForStreamUseCaseType
import ch.beekeeper.sdk.core.domains.streams.mappers.toDomainModel
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.extensions.toMultiplatformResult
import com.github.kittinunf.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import javax.inject.Inject

public class FetchAndStorePostsForStreamUseCase @Inject internal constructor(
    private val postRepository: PostRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : FetchAndStorePostsForStreamUseCaseType {
    override suspend operator fun invoke(
        streamId: String,
        after: Instant?,
        limit: Int,
    ): Result<List<Post>, Throwable> {
        return suspendRunCatching {
            withContext(ioDispatcher) {
                // streamId must parse as an Int; toInt runs inside the catching block, so a
                // non-numeric id fails the same way a repository error does. The await call
                // suspends until the Rx source emits, and rethrows its error.
                postRepository.fetchAndStoreAllPostsForStream(streamId.toInt(), after, limit)
                    .await()
                    .map { it.toDomainModel() }
            }
        }.onSuccess {
            // The logged count is the size of the mapped list, with one Post per item the
            // repository returned, so an empty fetch logs 0.
            logDebug(OfflineStreamsSyncTag, "Fetched and stored ${it.size} posts for stream $streamId")
        }.onFailure {
            logError(OfflineStreamsSyncTag, "Failed to fetch and store posts for stream $streamId:  ${it.message}")
        }.toMultiplatformResult()
    }
}
