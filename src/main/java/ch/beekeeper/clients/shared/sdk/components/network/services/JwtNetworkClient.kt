package ch.beekeeper.clients.shared.sdk.components.network.services

import ch.beekeeper.clients.shared.sdk.components.network.NetworkConnectionMonitor
import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkClient
import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkDeviceConfig
import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkTenantConfig
import ch.beekeeper.clients.shared.sdk.components.network.client.headers.BeekeeperHttpHeaderBuilder
import io.ktor.serialization.ContentConverter

/**
 * The client of the call token service, which is not the tenant's: its base URL is the call token host that the
 * native side sets, and it sends no tenant token.
 */
internal class JwtNetworkClient(
    engineConfig: EngineConfig,
    networkDeviceConfig: NetworkDeviceConfig,
    iJsonContentConverter: ContentConverter,
    networkConnectionMonitor: NetworkConnectionMonitor,
    callTokenUrl: String,
) : NetworkClient(engineConfig, networkDeviceConfig, iJsonContentConverter, networkConnectionMonitor) {

    init {
        setConfig(
            tenantConfig = NetworkTenantConfig(tenantUrl = callTokenUrl, baseApiUrl = callTokenUrl, authToken = ""),
            customHeaders = BeekeeperHttpHeaderBuilder(deviceConfig).userAgent().acceptJson().build(),
        )
    }
}
