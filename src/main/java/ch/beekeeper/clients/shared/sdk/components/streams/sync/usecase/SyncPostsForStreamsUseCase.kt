/*
 * Fetches and stores posts for each given stream in turn, retrying each fetch and recording a
 * failing stream instead of stopping. Post lists from successful streams are flattened into an
 * ErrorTolerantList together with the recorded errors. The whole call fails only when no stream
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

import kotlinx.datetime.Instant

internal class SyncPostsForStreamsUseCase(
    private val fetchAndStorePostsForStreamUseCase: FetchAndStorePostsForStreamUseCaseType,
) : SyncPostsForStreamsUseCaseType {
    override suspend fun invoke(
        streams: List<Stream>,
        syncContentAfter: Instant?,
    ): Result<ErrorTolerantList<Post>, Throwable> {
        // Holds one entry per successful stream. An empty list still counts, so a stream with no
        // new posts keeps the overall call successful.
        val successes = mutableListOf<List<Post>>()
        val errors = mutableListOf<OfflineResourceFetchError>()

        // Streams are synced one after another; a failing stream does not stop the others
        streams.map { stream ->
            val result = runCatchingResult {
                // Attempts are bounded by OFFLINE_STREAMS_SYNC_MAX_RETRIES, and the predicate
                // excludes exceptions that are reported as non-retryable.
                executeWithRetry(
                    times = OFFLINE_STREAMS_SYNC_MAX_RETRIES,
                    predicate = { !it.isNonRetryableException() },
                ) {
                    // get() throws the error of a failed Result, so the failure becomes an
                    // exception that the retry and runCatchingResult wrappers can handle.
                    fetchAndStorePostsForStreamUseCase(
                        streamId = stream.id,
                        after = syncContentAfter,
                        limit = DEFAULT_LIMIT,
                    ).get()
                }
            }
            when (result) {
                is Result.Success -> successes.add(result.value)
                is Result.Failure -> {
                    val error = result.error
                    logWarn(
                        tag = OfflineStreamsSyncTag,
                        message = "Non fatal offline sync error: Fetching posts " +
                                "for stream ${stream.id} failed after $OFFLINE_STREAMS_SYNC_MAX_RETRIES retries due to ${error.message}. Sync continuing...",
                    )

                    // Keeps the stream id with its error, so callers can tell which streams are
                    // missing from the returned posts.
                    errors.add(
                        OfflineResourceFetchError(
                            resourceId = stream.id,
                            error = error,
                        )
                    )
                }
            }
        }

        // Example: with three streams, where two return 100 and 40 posts and one fails, the result
        // is a success with 140 posts and one error. If all streams fail, or the stream list is
        // empty, the result is a failure carrying every collected error.
        return if (successes.isNotEmpty()) {
            Result.success(ErrorTolerantList(successes.flatten(), errors))
        } else {
            Result.failure(AggregatedSyncErrorException(errors, Stream::class.simpleName))
        }
    }

    companion object {
        private const val OFFLINE_STREAMS_SYNC_MAX_RETRIES: Int = 5
        const val DEFAULT_LIMIT: Int = 100
    }
}
