/*
 * Creates a StreamServiceImpl over the NetworkClient qualified "common-network-client", ignoring
 * parameters. Streams therefore go through the same client binding that post requests use.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkClient
import ch.beekeeper.clients.shared.sdk.components.network.services.StreamService
import ch.beekeeper.clients.shared.sdk.components.network.services.StreamServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkStreamServiceFactory : (Scope, ParametersHolder) -> StreamService {

    override operator fun invoke(scope: Scope, parameters: ParametersHolder): StreamService =
        StreamServiceImpl(networkClient = scope.get<NetworkClient>(qualifier = named("common-network-client")))

}
