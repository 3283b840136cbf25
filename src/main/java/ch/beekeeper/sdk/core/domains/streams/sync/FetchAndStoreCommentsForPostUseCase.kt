/*
 * Fetches the comments of one post through CommentRepository, which also stores them, and returns
 * them as domain Comment models. The work runs on the injected IO dispatcher inside
 * suspendRunCatching. Success and failure are each logged under OfflineStreamsSyncTag, and the
 * outcome is returned as a kittinunf Result rather than thrown.
 */
package ch.beekeeper.sdk.core.domains.streams.sync

import ch.beekeeper.clients.shared.sdk.components.offline.OfflineStreamsSyncTag
import ch.beekeeper.clients.shared.sdk.components.posts.models.Comment
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.FetchAndStoreCommentsForPostUseCaseType
import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository
import ch.beekeeper.sdk.core.domains.streams.mappers.toDomainModel
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.extensions.toMultiplatformResult
import com.github.kittinunf.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant

public class FetchAndStoreCommentsForPostUseCase internal constructor(
    private val commentRepository: CommentRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : FetchAndStoreCommentsForPostUseCaseType {
    /**
     * after and limit go to the repository unchanged; a null after is passed through as null.
     */
    override suspend operator fun invoke(
        postId: String,
        after: Instant?,
        limit: Int,
    ): Result<List<Comment>, Throwable> {
        return suspendRunCatching {
            withContext(ioDispatcher) {
                // postId is converted with toInt, which throws NumberFormatException for a value
                // such as "abc". That throw happens inside the suspendRunCatching block, like any
                // error from the repository.
                commentRepository.fetchAndStoreCommentsForPost(postId.toInt(), after, limit)
                    .await()
                    .map { it.toDomainModel() }
            }
        }.onSuccess {
            logDebug(OfflineStreamsSyncTag, "Fetched and stored comments for post $postId")
        }.onFailure {
            logError(OfflineStreamsSyncTag, "Failed to fetch and store comments for post $postId:  ${it.message}")
        }.toMultiplatformResult()
    }
}
