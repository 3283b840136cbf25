/*
 * Builds a NetworkClient that does not follow redirects. It pulls engine and device configuration,
 * the JSON converter and a connection monitor from the Koin scope and ignores the lookup
 * parameters. It is registered as the named no-redirects single, so one instance is shared.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.network.NetworkConnectionMonitor
import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkClient
import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkDeviceConfig
import io.ktor.serialization.ContentConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NoRedirectsNetworkClientFactory : (Scope, ParametersHolder) -> NetworkClient {
    /**
     * Each scope.get throws if its type, or the named converter, is not registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkClient = NetworkClient(
        engineConfig = scope.get<NetworkClient.EngineConfig>(),
        deviceConfig = scope.get<NetworkDeviceConfig>(),
        contentConverter = scope.get<ContentConverter>(named("json-content-converter")),
        connectionMonitor = scope.get<NetworkConnectionMonitor>(),
        followRedirects = false,
    )
}
