/*
 * Builds the use case that gathers target streams for posting into several streams, using the
 * StreamService resolved from the Koin scope.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.network.services.StreamService
import ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.usecase.GetStreamsForPostingIntoMultipleUseCase
import ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.usecase.GetStreamsForPostingIntoMultipleUseCaseType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetStreamsForPostingIntoMultipleUseCaseFactory :
    (Scope, ParametersHolder) -> GetStreamsForPostingIntoMultipleUseCaseType {
    /**
     * Like the duplication streams factory, it depends only on StreamService, yet it yields a
     * separate use case type.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetStreamsForPostingIntoMultipleUseCaseType = GetStreamsForPostingIntoMultipleUseCase(scope.get<StreamService>())
}
