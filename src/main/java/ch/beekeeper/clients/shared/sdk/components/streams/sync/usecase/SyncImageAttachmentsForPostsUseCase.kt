/*
 * Caches image attachments for each post that has an id, one post at a time, and combines the
 * outcomes into one result. Each post's caching call is retried and wrapped so that a failure is
 * logged and recorded rather than stopping the loop. The overall call fails only when no post
 * succeeded.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase

import ch.beekeeper.clients.shared.sdk.components.logging.logWarn
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineStreamsSyncTag
import ch.beekeeper.clients.shared.sdk.components.streams.models.Post
import ch.beekeeper.clients.shared.sdk.components.streams.models.Stream
import ch.beekeeper.clients.shared.sdk.components.streams.sync.errors.AggregatedSyncErrorException
import ch.beekeeper.clients.shared.sdk.components.streams.sync.errors.ErrorTolerantList
import ch.beekeeper.clients.shared.sdk.components.streams.sync.errors.OfflineResourceFetchError
import ch.beekeeper.clients.shared.sdk.extensions.executeWithRetry
import ch.beekeeper.clients.shared.sdk.extensions.isNonRetryableException
import ch.beekeeper.clients.shared.sdk.extensions.runCatchingResult

import com.github.kittinunf.result.Result
import com.github.kittinunf.result.onFailure
import com.github.kittinunf.result.onSuccess

internal class SyncImageAttachmentsForPostsUseCase(
    private val cacheAttachmentsForPostUseCase: CacheImageAttachmentsForPostUseCaseType,
) : SyncImageAttachmentsForPostsUseCaseType {

    override suspend fun invoke(
        posts: List<Post>,
    ): Result<ErrorTolerantList<Unit>, Throwable> {
        // An empty input returns a success with no data and no failures, so it never reaches the
        // failure branch below.
        if (posts.isEmpty()) return Result.success(ErrorTolerantList(data = emptyList(), failures = mutableListOf()))

        val successes = mutableListOf<Unit>()
        val errors = mutableListOf<OfflineResourceFetchError>()

        // Posts without an id are skipped and add neither a success nor an error, so a list of
        // only id-less posts ends in a failure carrying an empty error list.
        posts.filter { it.id != null }.forEach { post ->
            runCatchingResult {
                // The block's get() rethrows a failed Result's exception, so the retry helper and
                // runCatchingResult see a cache failure as a thrown error. The predicate is false
                // for exceptions that isNonRetryableException flags.
                executeWithRetry(
                    times = OFFLINE_POST_IMAGE_SYNC_MAX_RETRIES,
                    predicate = { it.isNonRetryableException().not() },
                    block = {
                        cacheAttachmentsForPostUseCase(postId = post.id!!, limit = DEFAULT_LIMIT).get()
                    },
                )
            }.onSuccess {
                // Only the number of successes matters here, since each entry is just a Unit.
                successes += Unit
            }.onFailure { throwable ->
                logWarn(
                    tag = OfflineStreamsSyncTag,
                    message = "Non fatal offline sync error: Fetching comments for post ${post.id} failed " +
                        "after $OFFLINE_POST_IMAGE_SYNC_MAX_RETRIES retries due to ${throwable.message}. Sync continuing..."
                )
                post.id?.let {
                    errors += OfflineResourceFetchError(resourceId = it, error = throwable)
                }
            }
        }

        // Example: three posts with ids, one failing, give a success with two Units and one
        // failure. If all three fail, the errors go into an AggregatedSyncErrorException.
        return if (successes.isNotEmpty()) {
            Result.success(ErrorTolerantList(data = successes, failures = errors))
        } else {
            Result.failure(AggregatedSyncErrorException(errors = errors, resourceName = Stream::class.simpleName))
        }
    }

    companion object {
        const val OFFLINE_POST_IMAGE_SYNC_MAX_RETRIES =
            5 // Maximum number of retries for attachment sync of one post
        /**
         * Passed as the limit on every per-post caching call.
         */
        const val DEFAULT_LIMIT = 20
    }
}
