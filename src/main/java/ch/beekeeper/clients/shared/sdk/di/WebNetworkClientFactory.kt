/*
 * Builds a WebNetworkClient from the same engine config, device config, JSON converter and
 * connection monitor as the no-redirects client. No followRedirects argument is passed, so
 * WebNetworkClient's own default applies.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.network.NetworkConnectionMonitor
import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkClient
import ch.beekeeper.clients.shared.sdk.components.network.client.WebNetworkClient
import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkDeviceConfig
import io.ktor.serialization.ContentConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object WebNetworkClientFactory : (Scope, ParametersHolder) -> WebNetworkClient {
    /**
     * The converter is fetched by its qualifier, because a plain ContentConverter lookup would not
     * match the named single registration.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WebNetworkClient = WebNetworkClient(
        engineConfig = scope.get<NetworkClient.EngineConfig>(),
        deviceConfig = scope.get<NetworkDeviceConfig>(),
        contentConverter = scope.get<ContentConverter>(named("json-content-converter")),
        connectionMonitor = scope.get<NetworkConnectionMonitor>(),
    )
}
