/*
 * Caches each given image URL through the injected CacheImageUseCase, one after another on the
 * injected dispatcher, retrying through executeWithRetry unless an error counts as non-retryable.
 * Each image's failure is caught and logged, so the returned Result fails only if something
 * outside that per-image handling throws.
 */
package ch.beekeeper.sdk.core.domains.streams.sync

import ch.beekeeper.clients.shared.sdk.components.offline.OfflineStreamsSyncTag
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.CacheStreamsAdditionalImagesUseCaseType
import ch.beekeeper.clients.shared.sdk.extensions.executeWithRetry
import ch.beekeeper.clients.shared.sdk.extensions.isNonRetryableException
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.extensions.toMultiplatformResult

import com.github.kittinunf.result.Result

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CacheStreamsAdditionalImagesUseCase @Inject constructor(
    private val cacheImageUseCase: CacheImageUseCase,
    private val ioDispatcher: CoroutineDispatcher
) : CacheStreamsAdditionalImagesUseCaseType {

    override suspend operator fun invoke(
        imageUrls: List<String>
    ): Result<Unit, Throwable> {
        return suspendRunCatching {
            // The loop runs in order on this dispatcher, and an empty list caches nothing and
            // returns success.
            withContext(ioDispatcher) {
                // A failing image is only logged; the remaining images are still cached
                imageUrls.forEach { url ->
                    suspendRunCatching {
                        executeWithRetry(
                            times = CACHING_IMAGE_MAX_RETRY,
                            predicate = { !it.isNonRetryableException() }
                        ) {
                            // getOrThrow turns a failed Result into a thrown exception, so both
                            // the retry predicate and the inner suspendRunCatching can see it.
                            cacheImageUseCase(CacheImageUseCase.Params(url)).getOrThrow()
                        }
                    }.also {
                        // On failure a warning with the URL and message is logged, otherwise a
                        // debug line, and the error goes no further.
                        it.exceptionOrNull()?.let { error ->
                            logWarn(OfflineStreamsSyncTag, "Failed to cache image: $url, error: ${error.message}")
                        } ?: logDebug(OfflineStreamsSyncTag, "Successfully cached additional image: $url")
                    }
                }
            }
        }.toMultiplatformResult()
    }

    companion object {
        /**
         * Passed as times to executeWithRetry for each image.
         */
        private const val CACHING_IMAGE_MAX_RETRY: Int = 3
    }
}
