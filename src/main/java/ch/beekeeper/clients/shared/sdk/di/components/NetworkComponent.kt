/*
 * Gives access to the named network clients and the connection monitor that NetworkModule
 * registers. Each lookup uses a named qualifier, so the names used here must match the ones in the
 * registrations.
 */
package ch.beekeeper.clients.shared.sdk.di.components

import ch.beekeeper.clients.shared.sdk.components.network.ConnectionMonitorType
import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkClient
import ch.beekeeper.clients.shared.sdk.components.network.client.WebNetworkClient
import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkTenantConfig
import ch.beekeeper.clients.shared.sdk.di.NetworkModule

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

class NetworkComponent : KoinComponent {

    /**
     * Pushes one tenant config to all three named clients in turn. A null config is passed through
     * unchanged. The web client gets no unauthorized callback, so only the common and no-redirect
     * clients invoke it. If any qualifier lookup fails, the clients before it have already been
     * updated.
     */
    fun updateNetworkTenantConfig(tenantConfig: NetworkTenantConfig?, onUnauthorizedCallback: (() -> Unit)?) {
        get<NetworkClient>(named(NetworkModule.COMMON_NETWORK_CLIENT_NAME))
            .setConfig(
                tenantConfig = tenantConfig,
                onUnauthorizedCallback = onUnauthorizedCallback
            )
        get<NetworkClient>(named(NetworkModule.NO_REDIRECTS_NETWORK_CLIENT_NAME))
            .setConfig(
                tenantConfig = tenantConfig,
                onUnauthorizedCallback = onUnauthorizedCallback
            )
        get<WebNetworkClient>(named(NetworkModule.WEB_NETWORK_CLIENT_NAME))
            .setConfig(
                tenantConfig = tenantConfig,
            )
    }

    /**
     * The monitor is looked up by its qualifier, because a lookup by ConnectionMonitorType alone
     * would not select this named definition.
     */
    fun provideNetworkConnectionObserver(): ConnectionMonitorType {
        return get(named(NetworkModule.NETWORK_CONNECTION_MONITOR_NAME))
    }
}
