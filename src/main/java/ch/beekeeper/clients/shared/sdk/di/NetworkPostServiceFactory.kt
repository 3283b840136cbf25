/*
 * Creates a PostServiceImpl over the NetworkClient qualified "common-network-client", ignoring
 * parameters. Resolution fails if no client is registered under that exact name.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkClient
import ch.beekeeper.clients.shared.sdk.components.network.services.PostService
import ch.beekeeper.clients.shared.sdk.components.network.services.PostServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkPostServiceFactory : (Scope, ParametersHolder) -> PostService {

    override operator fun invoke(scope: Scope, parameters: ParametersHolder): PostService =
        PostServiceImpl(networkClient = scope.get<NetworkClient>(qualifier = named("common-network-client")))

}
