/*
 * A suspend contract that caches a list of extra image URLs, returning Unit on success or a
 * Throwable.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase

import com.github.kittinunf.result.Result

interface CacheStreamsAdditionalImagesUseCaseType {
    suspend operator fun invoke(
        imageUrls: List<String>
    ): Result<Unit, Throwable>
}
