package ch.beekeeper.clients.shared.sdk.components.network

import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkDeviceConfig

/**
 * Pairs the device configuration with the connection monitor supplied by the native platform.
 */
data class NativeNetworkProvider(
    val networkDeviceConfig: NetworkDeviceConfig,
    val networkConnectionMonitor: NetworkConnectionMonitor,
)
