/*
 * Fetches all streams with a single GET to the streams path and returns the client's Result typed
 * as StreamsDTO. The Accept header asks for version 2 of the vendor streams media type.
 */
package ch.beekeeper.clients.shared.sdk.components.network.services

import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkClient
import ch.beekeeper.clients.shared.sdk.components.network.models.StreamsDTO
import com.github.kittinunf.result.Result
import io.ktor.client.request.headers
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.path

internal class StreamServiceImpl(private val networkClient: NetworkClient) : StreamService {

    override suspend fun getAll(): Result<StreamsDTO, Throwable> {
        return networkClient.get {
            contentType(ContentType.Application.Json)
            url { path(STREAM_PATH) }
            headers {
                // This versioned Accept value selects the response format, so StreamsDTO must
                // match whatever version this string names.
                append(HttpHeaders.Accept, HEADER_STREAMS_ACCEPT_V2)
            }
        }
    }

    companion object {
        private const val HEADER_STREAMS_ACCEPT_V2 = "application/vnd.io.beekeeper.streams+json;version=2"
        private const val STREAM_PATH = "streams"
    }
}
