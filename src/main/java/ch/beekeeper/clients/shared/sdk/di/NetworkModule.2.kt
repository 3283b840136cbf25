package ch.beekeeper.clients.shared.sdk.di

/**
 * Qualifier names for network bindings that share a type. A lookup must pass the same string
 * through named(...), or it resolves a different definition or none.
 */
object NetworkModule {
    const val JSON_CONVERTER_NAME = "json-content-converter"
    const val COMMON_NETWORK_CLIENT_NAME = "common-network-client"
    const val WEB_NETWORK_CLIENT_NAME = "web-network-client"
    const val JWT_NETWORK_CLIENT_NAME = "jwt-network-client"
    const val NO_REDIRECTS_NETWORK_CLIENT_NAME = "no-redirects-network-client"
    const val NETWORK_CONNECTION_MONITOR_NAME = "network-connection-monitor"
}
