/*
 * Wraps a Ktor HttpClient so every request returns a Result instead of throwing. setConfig stores
 * the tenant config, the default headers and an unauthorized callback, then rebuilds the client so
 * requests get the tenant base URL and those headers. The verb helpers build a request and pass it
 * through callReturningHeaders, which treats any non-2xx status as a NetworkException and decodes
 * the body with the contentConverter. executeNetworkCallSafely turns every exception into a
 * failure: a 401 triggers a token check that may end in UnauthorizedException and the callback,
 * and other errors become NoInternetException while the connection monitor reports no connection.
 */
package ch.beekeeper.clients.shared.sdk.components.network.client

import ch.beekeeper.clients.shared.sdk.components.logging.logDebug
import ch.beekeeper.clients.shared.sdk.components.network.NetworkConnectionMonitor
import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkDeviceConfig
import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkTenantConfig
import ch.beekeeper.clients.shared.sdk.components.network.client.headers.BeekeeperHttpHeaderBuilder
import ch.beekeeper.clients.shared.sdk.components.network.models.TokenStatusDTO
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.map
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.plugins.contentnegotiation.ContentConverterException
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.serialization.ContentConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.typeInfo

/**
 * The tenant config exposed through NetworkTenantConfigProviderType is whatever setConfig last
 * stored; followRedirects is copied into the client once, at construction.
 */
open class NetworkClient(
    internal val engineConfig: EngineConfig,
    protected val deviceConfig: NetworkDeviceConfig,
    internal val contentConverter: ContentConverter,
    private val connectionMonitor: NetworkConnectionMonitor,
    private val followRedirects: Boolean = true,
) : NetworkTenantConfigProviderType {

    /**
     * Only the dispatcher, pipelining and proxy of networkEngineConfig are copied into the client;
     * its other settings are not applied.
     */
    data class EngineConfig(
        val networkEngine: HttpClientEngineFactory<HttpClientEngineConfig>,
        val networkEngineConfig: HttpClientEngineConfig
    )

    /**
     * Carries the decoded body together with the status and headers, for callers that need
     * response metadata.
     */
    data class ServerResponse<T>(
        val data: T,
        val responseCode: HttpStatusCode,
        val headers: Headers)

    /**
     * Readable by anyone, but written only through setConfig.
     */
    final override var tenantConfig: NetworkTenantConfig? = null
        private set
    internal var defaultHeaders: Map<String, BeekeeperHttpHeaderBuilder.BeekeeperHeader> = emptyMap()

    /**
     * Built once with the engine settings and with Ktor logging sent to logDebug;
     * updateDefaultClientConfig later replaces it with a derived copy.
     */
    private var httpClient: HttpClient = HttpClient(engineConfig.networkEngine) {
        engine {
            val source = this@NetworkClient.engineConfig.networkEngineConfig
            dispatcher = source.dispatcher
            pipelining = source.pipelining
            proxy = source.proxy
        }
        followRedirects = this@NetworkClient.followRedirects
        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    logDebug(message)
                }
            }
        }
    }

    /**
     * Replaced on every setConfig, so a call that passes no callback clears the previous one.
     */
    private var onUnauthorizedCallback: (() -> Unit)? = null

    fun setConfig(
        tenantConfig: NetworkTenantConfig?,
        customHeaders: Map<String, BeekeeperHttpHeaderBuilder.BeekeeperHeader>? = null,
        onUnauthorizedCallback: (() -> Unit)? = null
    ) {
        // When customHeaders is given, it replaces the built set entirely. Otherwise a null tenant
        // gives no headers, and a tenant gives user agent, JSON accept and authorization built
        // from its auth token.
        this.defaultHeaders = customHeaders ?: when (tenantConfig) {
            null -> emptyMap()
            else -> BeekeeperHttpHeaderBuilder(deviceConfig)
                .userAgent()
                .acceptJson()
                .authorization(tenantConfig.authToken)
                .build()
        }
        // Headers and tenant must be stored before updateDefaultClientConfig runs, because its
        // default-request block reads both properties.
        this.tenantConfig = tenantConfig
        this.onUnauthorizedCallback = onUnauthorizedCallback
        updateDefaultClientConfig()
    }

    private fun updateDefaultClientConfig() {
        // config returns a new client that keeps the existing settings and adds a default-request
        // block setting the base URL and default headers.
        httpClient = httpClient.config {
            defaultRequest {
                url(tenantConfig?.baseApiUrl ?: "")
                headers {
                    defaultHeaders.forEach { (key, value) ->
                        val customHeaderOverriddenByDefault = value.skipDefaultValueIfExists && contains(key)
                        if (!customHeaderOverriddenByDefault) appendMissing(key, listOf(value.value))
                    }
                }
            }
        }
    }

    /**
     * Non-inline form for callers that already hold a TypeInfo. The inline overloads below capture
     * T through typeInfo<T>(). The caller's block runs before the method is set, so the block
     * cannot change the verb.
     */
    suspend fun <T> get(block: HttpRequestBuilder.() -> Unit = {}, typeInfo: TypeInfo): Result<T, Throwable> {
        return call({ httpClient.request { block(); method = HttpMethod.Get } }, typeInfo)
    }

    suspend inline fun <reified T> get(noinline block: HttpRequestBuilder.() -> Unit = {}): Result<T, Throwable> =
        get(block, typeInfo<T>())

    suspend inline fun <reified T> post(noinline block: HttpRequestBuilder.() -> Unit = {}): Result<T, Throwable> =
        post(block, typeInfo<T>())

    suspend inline fun <reified T> put(noinline block: HttpRequestBuilder.() -> Unit = {}): Result<T, Throwable> =
        put(block, typeInfo<T>())

    suspend inline fun <reified T> delete(noinline block: HttpRequestBuilder.() -> Unit = {}): Result<T, Throwable> =
        delete(block, typeInfo<T>())

    /**
     * Succeeds only on a 3xx status. With followRedirects enabled, Ktor follows the redirect, so
     * the final non-3xx response makes this call fail.
     */
    suspend fun getRedirect(block: HttpRequestBuilder.() -> Unit = {}): Result<ServerResponse<Unit>, Throwable> {
        return callForRedirect { httpClient.request { block(); method = HttpMethod.Get } }
    }

    suspend fun <T> getWithMetadata(block: HttpRequestBuilder.() -> Unit = {}, typeInfo: TypeInfo): Result<ServerResponse<T>, Throwable> {
        return callReturningHeaders({ httpClient.request { block(); method = HttpMethod.Get } }, typeInfo)
    }

    /**
     * The default Unit type means the body is never read, only the status is checked.
     */
    suspend fun <T> delete(block: HttpRequestBuilder.() -> Unit = {}, typeInfo: TypeInfo = typeInfo<Unit>()): Result<T, Throwable> {
        return call({ httpClient.request { block(); method = HttpMethod.Delete } }, typeInfo)
    }

    suspend fun <T> post(block: HttpRequestBuilder.() -> Unit = {}, typeInfo: TypeInfo = typeInfo<Unit>()): Result<T, Throwable> {
        return call({ httpClient.request { block(); method = HttpMethod.Post } }, typeInfo)
    }

    suspend fun <T> patch(block: HttpRequestBuilder.() -> Unit = {}, typeInfo: TypeInfo): Result<T, Throwable> {
        return call({ httpClient.request { block(); method = HttpMethod.Patch } }, typeInfo)
    }

    suspend fun <T> put(block: HttpRequestBuilder.() -> Unit = {}, typeInfo: TypeInfo): Result<T, Throwable> {
        return call({ httpClient.request { block(); method = HttpMethod.Put } }, typeInfo)
    }

    /**
     * Reads the raw body as bytes and bypasses the contentConverter. The status check is repeated
     * here because this path does not go through callReturningHeaders.
     */
    suspend fun getResponseBytesWithMetadata(
        block: HttpRequestBuilder.() -> Unit = {}
    ): Result<ServerResponse<ByteArray>, Throwable> {
        return executeNetworkCallSafely {
            val response = httpClient.request { block(); method = HttpMethod.Get }
            if (!response.status.isSuccess()) {
                throw NetworkException(response.status, "Network call failed with status ${response.status}")
            }
            ServerResponse(
                data = response.call.bodyNullable(typeInfo<ByteArray>()) as ByteArray,
                responseCode = response.status,
                headers = response.headers
            )
        }
    }

    /**
     * Same as callReturningHeaders, but keeps only the body and drops the status and headers.
     */
    private suspend fun <T> call(request: suspend () -> HttpResponse, typeInfo: TypeInfo): Result<T, Throwable> {
        return callReturningHeaders<T>(request, typeInfo).map { it.data }
    }

    private suspend fun <T> callReturningHeaders(request: suspend () -> HttpResponse, typeInfo: TypeInfo): Result<ServerResponse<T>, Throwable> {
        return executeNetworkCallSafely {
            val response = request()

            if (!response.status.isSuccess()) {
                throw NetworkException(response.status, "Network call failed with status ${response.status}")
            }

            // For 204 or a Unit target, the body is not read and Unit is cast to T without a
            // check, so a caller asking for a non-Unit T on a 204 gets a Unit.
            if (response.status == HttpStatusCode.NoContent || typeInfo == typeInfo<Unit>()) {
                ServerResponse(Unit as T, responseCode = response.status, headers = response.headers)
            } else {
                val channel = response.bodyAsChannel()
                // Always decodes as UTF-8, whatever charset the response declares. A null result
                // is raised as ContentConverterException and handled by the generic Throwable
                // branch.
                val responseObject = contentConverter.deserialize(Charsets.UTF_8, typeInfo, channel)

                if (responseObject != null) {
                    ServerResponse(responseObject as T, responseCode = response.status, headers = response.headers)
                } else {
                    throw ContentConverterException("Can't convert response to $typeInfo")
                }
            }
        }
    }

    private suspend fun callForRedirect(
        request: suspend () -> HttpResponse
    ): Result<ServerResponse<Unit>, Throwable> {

        return executeNetworkCallSafely {
            val response = request()

            // isRedirect accepts 300 to 399 inclusive: a 302 passes, while a 200 fails with a
            // NetworkException carrying that status.
            if (!response.status.isRedirect()) {
                throw NetworkException(response.status, "Network call did not end with redirect, status: ${response.status}")
            }

            ServerResponse(Unit, responseCode = response.status, headers = response.headers)
        }
    }

    internal fun HttpStatusCode.isRedirect() = this.value in 300..399

    /**
     * All request paths funnel through here, so a caller sees a Failure instead of an exception
     * from this wrapper.
     */
    private suspend fun <T> executeNetworkCallSafely(networkCall: suspend () -> T): Result<T, Throwable> {
        val result: Result<T, Throwable> = try {
            Result.success(networkCall())
        } catch (e: NetworkException) {
            // An unauthorized response is verified against the token status endpoint
            if (e.statusCode == HttpStatusCode.Unauthorized) {
                // checkToken either returns the original 401 exception or UnauthorizedException,
                // and it is always a failure.
                checkToken(e)
            } else {
                Result.failure(e)
            }
        } catch (e: Throwable) {
            // Transport and decoding errors while the monitor reports no connection are replaced
            // by NoInternetException, and the original error is discarded.
            if (connectionMonitor.isConnected) {
                Result.failure(e)
            } else {
                Result.failure(NoInternetException)
            }
        }
        // Runs after the result is settled, at most once per call. Only checkToken produces
        // UnauthorizedException, so the callback fires only after a 401 whose token check reports
        // INVALID.
        if (result is Result.Failure && result.error == UnauthorizedException) {
            onUnauthorizedCallback?.invoke()
        }
        return result
    }

    /**
     * Posts to token/check relative to the tenant base URL with the default headers. Its status is
     * not checked; only a decoded INVALID status yields UnauthorizedException. Any other status,
     * or any error during the check, returns the original defaultError.
     */
    private suspend fun <T> checkToken(defaultError: Throwable): Result<T, Throwable> {
        return try {
            val response = httpClient.request {
                url("token/check")
                method = HttpMethod.Post
            }
            val tokenStatus = response.call.bodyNullable(typeInfo<TokenStatusDTO>()) as TokenStatusDTO
            if (tokenStatus.status == TokenStatusDTO.Status.INVALID) {
                Result.failure(UnauthorizedException)
            } else {
                Result.failure(defaultError)
            }
        } catch (e: Throwable) {
            Result.failure(defaultError)
        }
    }
}
