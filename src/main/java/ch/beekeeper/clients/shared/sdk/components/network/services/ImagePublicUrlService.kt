/*
 * Resolves an image URL to the location its server points to, using a getRedirect request on the
 * injected client.
 */
package ch.beekeeper.clients.shared.sdk.components.network.services

import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkClient
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.map
import io.ktor.client.request.url
import io.ktor.http.HttpHeaders

internal class ImagePublicUrlService(
    private val noRedirectsNetworkClient: NetworkClient
) : ImagePublicUrlServiceType {

    /**
     * Yields the response's Location header, or imageUrl itself when that header is missing;
     * request failures stay in the Result.
     */
    override suspend fun getPublicImageUrl(imageUrl: String): Result<String, Throwable> {
        return noRedirectsNetworkClient
            .getRedirect {
                url(imageUrl)
            }
            .map { response ->
                response.headers[HttpHeaders.Location] ?: imageUrl
            }
    }
}
