package ch.beekeeper.clients.shared.sdk.components.network

import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkDeviceConfig

/**
 * The device configuration, the connection monitor and the call token service's base URL, supplied by the native
 * platform.
 */
data class NativeNetworkProvider(
    val networkDeviceConfig: NetworkDeviceConfig,
    val networkConnectionMonitor: NetworkConnectionMonitor,
    val callTokenUrl: String,
)
