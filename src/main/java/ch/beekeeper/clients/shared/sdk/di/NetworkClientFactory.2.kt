package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.network.NetworkConnectionMonitor
import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkClient
import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkDeviceConfig
import io.ktor.serialization.ContentConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin factory for the unqualified NetworkClient. It leaves followRedirects at the constructor
 * default and ignores parameters.
 */
internal object NetworkClientFactory : (Scope, ParametersHolder) -> NetworkClient {
    /**
     * The converter is fetched by the "json-content-converter" qualifier, which must match the
     * name used when registering it in NetworkModule.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkClient = NetworkClient(
        engineConfig = scope.get<NetworkClient.EngineConfig>(),
        deviceConfig = scope.get<NetworkDeviceConfig>(),
        jsonConverter = scope.get<ContentConverter>(named("json-content-converter")),
        connectionMonitor = scope.get<NetworkConnectionMonitor>(),
    )
}
