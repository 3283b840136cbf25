/*
 * Configures the web network client for one tenant. From the tenant config it builds user-agent,
 * JSON accept, authorization, hybrid-mode and referer headers, then passes the config to the base
 * client with the tenant URL swapped in as the API base.
 */
package ch.beekeeper.clients.shared.sdk.components.network.client

import ch.beekeeper.clients.shared.sdk.components.network.NetworkConnectionMonitor
import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkDeviceConfig
import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkTenantConfig
import ch.beekeeper.clients.shared.sdk.components.network.client.headers.BeekeeperHttpHeaderBuilder
import io.ktor.serialization.ContentConverter

internal class WebNetworkClient(
    engineConfig: EngineConfig,
    deviceConfig: NetworkDeviceConfig,
    contentConverter: ContentConverter,
    connectionMonitor: NetworkConnectionMonitor,
) : NetworkClient(engineConfig, deviceConfig, contentConverter, connectionMonitor) {

    /**
     * A null tenantConfig skips header building, so the base receives a null config and null
     * headers. With tenantUrl T and baseApiUrl B, the base gets baseApiUrl T. No unauthorized
     * callback is ever registered here.
     */
    fun setConfig(tenantConfig: NetworkTenantConfig?) {
        val httpHeaders = tenantConfig
            ?.let {
                BeekeeperHttpHeaderBuilder(deviceConfig)
                    .userAgent()
                    .acceptJson()
                    .authorization(it.authToken)
                    .addHybridAppHeaders(tenantConfig)
                    .build()
            }
        // Any given baseApiUrl is replaced by tenantUrl.
        super.setConfig(
            tenantConfig = tenantConfig?.copy(
                baseApiUrl = tenantConfig.tenantUrl, // the tenant URL also serves as the API base
            ),
            customHeaders = httpHeaders,
            onUnauthorizedCallback = null,
        )
    }

    /**
     * Adds the hybrid-mode header and a referer equal to the tenant URL, and returns the same
     * builder so the chain can continue.
     */
    private fun BeekeeperHttpHeaderBuilder.addHybridAppHeaders(tenantConfig: NetworkTenantConfig): BeekeeperHttpHeaderBuilder {
        return this
            .hybridMode()
            .referer(tenantConfig.tenantUrl)
    }
}
