/*
 * Creates the single-post fetch use case from the PostService registered in the given Koin scope.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.network.services.PostService
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.FetchPostUseCase
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.FetchPostUseCaseType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchPostUseCaseFactory : (Scope, ParametersHolder) -> FetchPostUseCaseType {
    /**
     * Returns a fresh use case on each call, and Koin's get throws if PostService has no
     * definition here.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FetchPostUseCaseType = FetchPostUseCase(scope.get<PostService>())
}
