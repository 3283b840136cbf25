/*
 * Registers three post reaction use cases in a Koin module, each built around the
 * PostReactionService.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.network.services.PostReactionService
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.ReactToPostUseCase
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.ReactToPostUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.UnreactToPostUseCase
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.UnreactToPostUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.reactions.usecases.GetPostReactionsUseCase
import ch.beekeeper.clients.shared.sdk.components.streams.reactions.usecases.GetPostReactionsUseCaseType
import org.koin.core.module.Module

internal object PostReactionsModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.apply {
            // A factory definition yields a new instance on every request, and binding to the Type
            // interface means consumers must ask for that interface rather than the concrete
            // class.
            factory<UnreactToPostUseCaseType> { UnreactToPostUseCase(get<PostReactionService>()) }
            factory<ReactToPostUseCaseType> { ReactToPostUseCase(get<PostReactionService>()) }
            // Unlike the other two, this use case also takes the dispatcher returned by
            // ioDispatcher(), passed ahead of the service.
            factory<GetPostReactionsUseCaseType> { GetPostReactionsUseCase(ioDispatcher(), get<PostReactionService>()) }
        }
    }
}
