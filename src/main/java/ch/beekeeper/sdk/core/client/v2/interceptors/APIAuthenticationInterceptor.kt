/*
 * Rewrites each outgoing request to carry API credentials. It takes per-request credentials from a
 * header if present, otherwise the session's. It points the URL at the credentials' domain and
 * scheme, and adds authorization, JSON accept and user-agent headers. A request made before the
 * session is authenticated and without header credentials gets a synthetic 403 instead of reaching
 * the network. An exception from the rest of the chain becomes a synthetic 400 response whose
 * message is the exception text.
 */
package ch.beekeeper.sdk.core.client.v2.interceptors

import android.content.Context
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.network.HttpHeaderBuilder
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class APIAuthenticationInterceptor @Inject constructor(
    private val context: Context,
    private val userSession: UserSession
) : Interceptor {

    private val isAuthenticated: Boolean
        get() = userSession.isAuthenticatedForApi

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val customApiCredentials = HttpHeaderBuilder.getCustomApiCredentials(request.headers)

        // Header credentials let a call proceed even when the session is not yet authenticated.
        return if (isAuthenticated || customApiCredentials != null) {

            val apiCredentials = customApiCredentials ?: userSession.apiCredentials
            val headerBuilder = getHeaderBuilder(context)
            headerBuilder.authorization(apiCredentials.token)

            // Only scheme and host are replaced; path and query of the original URL are kept.
            val url = request.url
                .newBuilder()
                .scheme(BeekeeperUrls.getUrlSchemeForDomainName(apiCredentials.domainName, apiCredentials.https))
                .host(apiCredentials.domainName)
                .build()

            var requestBuilder = request.newBuilder()
                .let {
                    if (customApiCredentials != null) {
                        // The custom credentials header is removed so it is not forwarded to the
                        // server.
                        it.removeHeader("Custom-Api-Credentials")
                    }
                    it
                }

            for ((key, value) in headerBuilder.build()) {
                val existingHeader = request.header(key)
                // Headers already set on the request take precedence; builder values only fill in
                // headers that are absent or empty.
                if (existingHeader.isNullOrEmpty()) {
                    requestBuilder = requestBuilder.addHeader(key, value)
                }
            }

            val newRequest = requestBuilder
                .url(url)
                .build()

            // Any exception, IOException included, is turned into a 400 response rather than
            // propagated to the caller.
            try {
                chain.proceed(newRequest)
            } catch (e: Exception) {
                getErrorResponse(newRequest, e.message ?: "Unknown error")
            }
        } else {
            // No network call is made; the caller receives a 403 with an explanatory message.
            getForbiddenResponse(chain.request())
        }
    }

    private fun getErrorResponse(request: Request, message: String): Response {
        return Response.Builder()
            .code(400)
            .request(request)
            .protocol(Protocol.HTTP_2)
            .body(EMPTY_RESPONSE_BODY)
            .message(message)
            .build()
    }

    private fun getForbiddenResponse(request: Request): Response {
        return Response.Builder()
            .code(403)
            .request(request)
            .protocol(Protocol.HTTP_2)
            .body(EMPTY_RESPONSE_BODY)
            .message("Cannot make API call before credentials are ready")
            .build()
    }

    private fun getHeaderBuilder(context: Context): HttpHeaderBuilder {
        return HttpHeaderBuilder(context)
            .acceptJson()
            .userAgent()
    }

    companion object {
        /**
         * A fresh body instance is created for every synthetic error response.
         */
        private val EMPTY_RESPONSE_BODY
            get() = "{}".toResponseBody("application/json".toMediaTypeOrNull())
    }
}
