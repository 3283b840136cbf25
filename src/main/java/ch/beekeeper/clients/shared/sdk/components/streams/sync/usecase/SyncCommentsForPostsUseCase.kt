/*
 * Syncs the comments of a batch of posts for offline use, fetching and storing each post's
 * comments on its own and carrying on past per-post failures. Posts without an id or without
 * comments are skipped. Each fetch is retried through executeWithRetry, and a failure after
 * retrying is logged and recorded against the post id. Fetched comments are flattened into one
 * ErrorTolerantList together with the collected errors; only when no post yields comments is the
 * whole call a failure.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase

import ch.beekeeper.clients.shared.sdk.components.logging.logWarn
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineStreamsSyncTag
import ch.beekeeper.clients.shared.sdk.components.posts.models.Comment
import ch.beekeeper.clients.shared.sdk.components.streams.models.Post
import ch.beekeeper.clients.shared.sdk.components.streams.sync.errors.AggregatedSyncErrorException
import ch.beekeeper.clients.shared.sdk.components.streams.sync.errors.ErrorTolerantList
import ch.beekeeper.clients.shared.sdk.components.streams.sync.errors.OfflineResourceFetchError
import ch.beekeeper.clients.shared.sdk.extensions.executeWithRetry
import ch.beekeeper.clients.shared.sdk.extensions.isNonRetryableException
import ch.beekeeper.clients.shared.sdk.extensions.runCatchingResult

import com.github.kittinunf.result.Result
import com.github.kittinunf.result.failure
import com.github.kittinunf.result.success

import kotlinx.datetime.Instant

internal class SyncCommentsForPostsUseCase(
    private val fetchAndStoreCommentsForPostUseCase: FetchAndStoreCommentsForPostUseCaseType,
) : SyncCommentsForPostsUseCaseType {
    companion object {
        const val OFFLINE_COMMENT_SYNC_MAX_RETRIES = 5
        const val DEFAULT_LIMIT = 100
    }

    override suspend fun invoke(
        posts: List<Post>,
        syncContentAfter: Instant?,
    ): Result<ErrorTolerantList<Comment>, Throwable> {
        // Returning an empty success here keeps empty input or posts with no comments from
        // reaching the final branch, which would turn an empty result into a failure; two posts
        // with commentCount 0 give an empty list and no errors.
        if (posts.isEmpty() || posts.sumOf { it.commentCount } == 0) {
            return ErrorTolerantList<Comment>(emptyList(), mutableListOf()).success()
        }
        val allComments = mutableListOf<List<Comment>>()
        val errors = mutableListOf<OfflineResourceFetchError>()

        // The id filter is what lets post.id!! below not throw.
        posts.filter { post -> post.id != null && post.commentCount > 0 }
            .map { post ->
                runCatchingResult {
                    // Retries stop early when the error is a non-retryable exception, otherwise up
                    // to OFFLINE_COMMENT_SYNC_MAX_RETRIES times.
                    executeWithRetry(
                        times = OFFLINE_COMMENT_SYNC_MAX_RETRIES,
                        predicate = { !it.isNonRetryableException() }
                    ) {
                        fetchAndStoreCommentsForPostUseCase.invoke(
                            postId = post.id!!,
                            after = syncContentAfter,
                            limit = DEFAULT_LIMIT
                        ).get()
                    }
                }.fold({
                    allComments.add(it)
                }, {
                    logWarn(
                        tag = OfflineStreamsSyncTag,
                        message = "Non fatal offline sync error: " +
                            "Fetching comments for post ${post.id} failed after " +
                            "$OFFLINE_COMMENT_SYNC_MAX_RETRIES retries due to ${it.message}. " +
                            "Sync continuing...",
                    )
                    post.id?.let { id ->
                        errors.add(OfflineResourceFetchError(id, it))
                    }
                })
            }

        // One success is enough for a successful result; with three posts where one fails, the
        // comments of two posts come back with one error attached.
        return if (allComments.isNotEmpty()) {
            ErrorTolerantList(allComments.flatten(), errors).success()
        } else {
            AggregatedSyncErrorException(errors, Comment::class.simpleName)
                .failure()
        }
    }
}
