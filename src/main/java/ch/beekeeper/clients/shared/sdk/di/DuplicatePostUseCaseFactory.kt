/*
 * Creates the post duplication use case for Koin, resolving the post network service and the
 * streams analytics from the scope it is handed.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.analytics.domains.streams.StreamsAnalytics
import ch.beekeeper.clients.shared.sdk.components.network.services.PostService
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase.DuplicatePostUseCase
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase.DuplicatePostUseCaseType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DuplicatePostUseCaseFactory : (Scope, ParametersHolder) -> DuplicatePostUseCaseType {

    /**
     * Named arguments tie each resolved dependency to its parameter, and a missing definition
     * makes Koin's get throw before any instance exists.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DuplicatePostUseCaseType = DuplicatePostUseCase(
        postService = scope.get<PostService>(),
        streamsAnalytics = scope.get<StreamsAnalytics>(),
    )
}
