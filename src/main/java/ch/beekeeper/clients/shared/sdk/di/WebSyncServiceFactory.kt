/*
 * Creates a WebSyncServiceImpl over a WebNetworkClient qualified "web-network-client", rather than
 * the common NetworkClient that the other services use. Parameters are ignored, and resolution
 * fails if that name is unregistered.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.network.client.WebNetworkClient
import ch.beekeeper.clients.shared.sdk.components.network.services.WebSyncServiceImpl
import ch.beekeeper.clients.shared.sdk.components.network.services.WebSyncServiceType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object WebSyncServiceFactory : (Scope, ParametersHolder) -> WebSyncServiceType {

    override operator fun invoke(scope: Scope, parameters: ParametersHolder): WebSyncServiceType =
        WebSyncServiceImpl(networkClient = scope.get<WebNetworkClient>(qualifier = named("web-network-client")))

}
