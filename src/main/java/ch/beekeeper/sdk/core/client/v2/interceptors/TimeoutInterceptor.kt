/*
 * Lets a single request override the chain's connect, read and write timeouts through headers
 * carrying millisecond values, then removes those headers before sending. A header that is absent
 * keeps the chain's current timeout.
 */
package ch.beekeeper.sdk.core.client.v2.interceptors

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

class TimeoutInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        var connectTimeoutMs = chain.connectTimeoutMillis()
        var readTimeoutMs = chain.readTimeoutMillis()
        var writeTimeoutMs = chain.writeTimeoutMillis()

        val strippedInputRequest = request.newBuilder()

        request.header(CONNECT_TIMEOUT_MS)?.let {
            // A non-numeric value makes toInt throw NumberFormatException; a value of 5000 sets a
            // five-second connect timeout.
            connectTimeoutMs = it.toInt()
            strippedInputRequest.removeHeader(CONNECT_TIMEOUT_MS)
        }
        request.header(READ_TIMEOUT_MS)?.let {
            readTimeoutMs = it.toInt()
            strippedInputRequest.removeHeader(READ_TIMEOUT_MS)
        }
        request.header(WRITE_TIMEOUT_MS)?.let {
            writeTimeoutMs = it.toInt()
            strippedInputRequest.removeHeader(WRITE_TIMEOUT_MS)
        }

        // The adjusted timeouts apply only to this call's chain, and the request proceeds without
        // the override headers.
        return chain.let {
            it.withConnectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS)
                .withReadTimeout(readTimeoutMs, TimeUnit.MILLISECONDS)
                .withWriteTimeout(writeTimeoutMs, TimeUnit.MILLISECONDS)
        }.proceed(strippedInputRequest.build())
    }

    companion object {
        const val CONNECT_TIMEOUT_MS = "CONNECT_TIMEOUT"
        const val READ_TIMEOUT_MS = "READ_TIMEOUT"
        const val WRITE_TIMEOUT_MS = "WRITE_TIMEOUT"
    }
}
