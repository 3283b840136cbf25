/*
 * Resolves an image URL to its public form through ImagePublicUrlService. The service's Result
 * passes through unchanged, and any failure's stack trace is logged first.
 * GetCallServiceConfiguration turns such a failure into an empty avatar rather than an error.
 */
package ch.beekeeper.clients.shared.sdk.components.call.usecase

import ch.beekeeper.clients.shared.sdk.components.logging.logError
import ch.beekeeper.clients.shared.sdk.components.network.services.ImagePublicUrlService

import com.github.kittinunf.result.Result
import com.github.kittinunf.result.onFailure

internal class GetPublicImageUrlUseCase(
    private val imageUrlService: ImagePublicUrlService,
) : GetPublicImageUrlUseCaseType {

    override suspend operator fun invoke(imageUrl: String): Result<String, Throwable> {
        return imageUrlService.getPublicImageUrl(imageUrl)
            .onFailure {
                logError("Failed to get final image url: ${it.stackTraceToString()}")
            }
    }
}
