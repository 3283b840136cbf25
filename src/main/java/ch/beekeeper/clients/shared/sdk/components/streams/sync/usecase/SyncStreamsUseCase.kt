/*
 * Syncs streams for offline use by running the injected fetch-and-store use case under
 * executeWithRetry and logging the outcome. Calling get() on the fetch result throws on failure.
 * That exception is what executeWithRetry's predicate sees, and the predicate is true only for
 * exceptions that isNonRetryableException does not flag. runCatchingResult turns any exception
 * that escapes back into a Result.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase

import ch.beekeeper.clients.shared.sdk.components.logging.logDebug
import ch.beekeeper.clients.shared.sdk.components.logging.logError
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineStreamsSyncTag
import ch.beekeeper.clients.shared.sdk.components.streams.models.Stream
import ch.beekeeper.clients.shared.sdk.extensions.executeWithRetry
import ch.beekeeper.clients.shared.sdk.extensions.isNonRetryableException
import ch.beekeeper.clients.shared.sdk.extensions.runCatchingResult

import com.github.kittinunf.result.Result

internal class SyncStreamsUseCase(
    private val fetchAndStoreStreamsUseCase: FetchAndStoreStreamsUseCaseType,
) : SyncStreamsUseCaseType {

    override suspend operator fun invoke(): Result<List<Stream>, Throwable> {
        return runCatchingResult {
            executeWithRetry(times = OFFLINE_STREAMS_SYNC_MAX_RETRIES,
                predicate = { it.isNonRetryableException() == false },
                block = { fetchAndStoreStreamsUseCase().get() })
        }.also { result ->
            when (result) {
                is Result.Success -> logDebug(tag = OfflineStreamsSyncTag, message = "Fetched successfully ${result.value.size} streams")
                is Result.Failure -> logError(tag = OfflineStreamsSyncTag, message = "Fetching stream failed: ${result.error.message}")
            }
        }
    }

    companion object {
        private const val OFFLINE_STREAMS_SYNC_MAX_RETRIES = 5
    }
}
