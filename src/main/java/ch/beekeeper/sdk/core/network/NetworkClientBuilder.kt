/*
 * Wraps an OkHttpClient.Builder preset with 20-second read, write and connect timeouts and with
 * redirect following. Callers add application interceptors and an event listener in chained style.
 * build appends the debug network interceptors, then creates the client.
 */
package ch.beekeeper.sdk.core.network

import ch.beekeeper.sdk.core.utils.DebugUtils
import java.util.concurrent.TimeUnit
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class NetworkClientBuilder {

    private val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .connectTimeout(20, TimeUnit.SECONDS)
        .followRedirects(true)
        .followSslRedirects(true)

    fun addInterceptor(interceptor: Interceptor): NetworkClientBuilder {
        this.builder.addInterceptor(interceptor)

        return this
    }

    fun eventListener(listener: EventListener): NetworkClientBuilder {
        this.builder.eventListener(listener)
        return this
    }

    fun build(): OkHttpClient {
        var builder = this.builder
        // Network interceptors see each request as it goes over the wire, after the application
        // interceptors added through addInterceptor.
        for (networkInterceptor in DebugUtils.getNetworkInterceptors()) {
            builder = builder.addNetworkInterceptor(networkInterceptor)
        }
        return builder.build()
    }
}
