package ch.beekeeper.clients.shared.sdk.components.network.services

import ch.beekeeper.clients.shared.sdk.components.network.NetworkConnectionMonitor
import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkClient
import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkDeviceConfig
import io.ktor.serialization.ContentConverter

internal class JwtNetworkClient(
    engineConfig: EngineConfig,
    networkDeviceConfig: NetworkDeviceConfig,
    iJsonContentConverter: ContentConverter,
    networkConnectionMonitor: NetworkConnectionMonitor,
) : NetworkClient(engineConfig, networkDeviceConfig, iJsonContentConverter, networkConnectionMonitor)
