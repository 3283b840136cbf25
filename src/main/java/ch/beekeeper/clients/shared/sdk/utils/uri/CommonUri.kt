/*
 * Parses the string with Ktor's Url and exposes its scheme, host and port. Scheme and host fall
 * back to an empty string when parsing fails, and the web-URL flags then read false.
 */
package ch.beekeeper.clients.shared.sdk.utils.uri

import io.ktor.http.Url

class CommonUri(val uri: String) : NativeUri() {

    private val url: Url? = runCatching { Url(uri) }.getOrNull()

    val scheme: String
        get() = url?.protocol?.name ?: ""
    /**
     * Stored once at construction and compares ignoring case, so url must stay declared above it.
     */
    val isHttps: Boolean = scheme.equals(SCHEME_HTTPS, true)
    val isHttp: Boolean = scheme.equals(SCHEME_HTTP, true)
    val isWebUrl: Boolean = (isHttps || isHttp)
    val host: String
        get() = url?.host ?: ""
    val port: Int?
        get() = getPort(uri)
    val hasPort: Boolean
        get() = port != null

    companion object {
        private const val SCHEME_HTTP = "http"
        private const val SCHEME_HTTPS = "https"
    }
}
