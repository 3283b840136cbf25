/*
 * Builds a NetworkClient from four scope lookups: engine config, device config, the
 * ContentConverter qualified "json-content-converter" and a NetworkConnectionMonitor. Parameters
 * are ignored. Each invocation constructs a new client, so whether callers share one depends on
 * how this factory is registered.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.network.NetworkConnectionMonitor
import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkClient
import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkDeviceConfig
import io.ktor.serialization.ContentConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkClientFactory : (Scope, ParametersHolder) -> NetworkClient {

    override operator fun invoke(scope: Scope, parameters: ParametersHolder): NetworkClient =
        NetworkClient(
            engineConfig = scope.get<NetworkClient.EngineConfig>(),
            deviceConfig = scope.get<NetworkDeviceConfig>(),
            contentConverter = scope.get<ContentConverter>(qualifier = named("json-content-converter")),
            connectionMonitor = scope.get<NetworkConnectionMonitor>()
        )
}
