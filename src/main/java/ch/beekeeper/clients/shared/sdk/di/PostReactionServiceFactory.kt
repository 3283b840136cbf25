package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkClient
import ch.beekeeper.clients.shared.sdk.components.network.services.PostReactionService
import ch.beekeeper.clients.shared.sdk.components.network.services.ReactionServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Creates a ReactionServiceImpl backed by the "common-network-client" NetworkClient;
 * parameters are ignored, so callers cannot pass a different client.
 */
internal object PostReactionServiceFactory : (Scope, ParametersHolder) -> PostReactionService {

    override operator fun invoke(scope: Scope, parameters: ParametersHolder): PostReactionService =
        ReactionServiceImpl(networkClient = scope.get<NetworkClient>(qualifier = named("common-network-client")))

}
