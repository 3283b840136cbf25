/*
 * Network client error that carries the HTTP status code together with its message.
 */
package ch.beekeeper.clients.shared.sdk.components.network.client

import io.ktor.http.HttpStatusCode

public class NetworkException(
    public val statusCode: HttpStatusCode,
    message: String,
) : NetworkClientException(message)
