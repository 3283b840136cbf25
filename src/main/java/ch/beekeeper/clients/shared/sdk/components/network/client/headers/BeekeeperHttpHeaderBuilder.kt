/*
 * Builds the map of request headers for a network call. Construction fills in the device, language
 * and SDK headers from the device config. Each chained method then adds one optional header and
 * returns the same builder, and build copies the map out. Header names and fixed values live in
 * the nested objects.
 */
package ch.beekeeper.clients.shared.sdk.components.network.client.headers

import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkDeviceConfig

class BeekeeperHttpHeaderBuilder(private val deviceConfig: NetworkDeviceConfig) {

    /**
     * Keyed by header name, so setting a header twice keeps only the last value:
     * authorization("a") then authorization("b") leaves just "Token b".
     */
    private val headers = mutableMapOf<String, BeekeeperHeader>()

    init {
        headers[Headers.Keys.DEVICE_NAME] = BeekeeperHeader(deviceConfig.deviceName)
        // languageProvider is called only once, here, so a language change after the builder is
        // created does not reach its headers.
        headers[Headers.Keys.LANGUAGE] = BeekeeperHeader(deviceConfig.languageProvider())
        headers[Headers.Keys.SDK_BUNDLE_ID] = BeekeeperHeader(deviceConfig.sdkBundleId)
        headers[Headers.Keys.SDK_PLATFORM] = BeekeeperHeader(deviceConfig.sdkPlatform)
        headers[Headers.Keys.SDK_VERSION] = BeekeeperHeader(deviceConfig.sdkVersion)
    }

    fun userAgent(): BeekeeperHttpHeaderBuilder = apply {
        headers[Headers.Keys.AGENT] = BeekeeperHeader(deviceConfig.userAgent)
    }

    /**
     * Only this header sets skipDefaultValueIfExists; how the flag is honoured is up to whoever
     * consumes the built map.
     */
    fun acceptJson(): BeekeeperHttpHeaderBuilder = apply {
        headers[Headers.Keys.ACCEPT] = BeekeeperHeader(
            value = Headers.Values.APPLICATION_JSON,
            skipDefaultValueIfExists = true
        )
    }

    fun authorization(authToken: String): BeekeeperHttpHeaderBuilder = apply {
        headers[Headers.Keys.AUTHORIZATION] = BeekeeperHeader("Token $authToken")
    }

    fun hybridMode(): BeekeeperHttpHeaderBuilder = apply {
        headers[Headers.Keys.APPLICATION_MODE] = BeekeeperHeader(Headers.Values.HYBRID)
    }

    fun referer(tenantUrl: String): BeekeeperHttpHeaderBuilder = apply {
        headers[Headers.Keys.REFERER] = BeekeeperHeader(tenantUrl)
    }

    /**
     * toMap returns a copy, so headers added after build do not change an earlier result.
     */
    fun build(): Map<String, BeekeeperHeader> = headers.toMap()

    data class BeekeeperHeader(
        val value: String,
        val skipDefaultValueIfExists: Boolean = false
    )

    internal object Headers {

        object Keys {

            const val AGENT = "User-Agent"
            const val ACCEPT = "Accept"
            const val IF_NONE_MATCH = "If-None-Match"
            const val APPLICATION_MODE = "X-BKPR-MODE"
            const val AUTHORIZATION = "Authorization"
            const val DEVICE_NAME = "Device-Name"
            const val LANGUAGE = "Accept-Language"
            const val SDK_BUNDLE_ID = "SDK-Bundle-Id"
            const val SDK_PLATFORM = "SDK-Platform"
            const val SDK_VERSION = "SDK-Version"
            const val JWT_AUTH = "X-BKPR-JWT-V1"
            const val REFERER = "Referer"
        }

        object Values {
            const val HYBRID = "hybrid"
            const val APPLICATION_JSON = "application/json"
        }
    }

    internal object ResponseHeaders {
        object Keys {
            const val ENTITY_TAG = "etag"
        }
    }
}
