/*
 * Gives Koin a factory for the use case that lists streams when duplicating a post, backed by the
 * StreamService from the resolving scope.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.network.services.StreamService
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase.GetStreamsForPostDuplicationUseCase
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase.GetStreamsForPostDuplicationUseCaseType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetStreamsForPostDuplicationUseCaseFactory :
    (Scope, ParametersHolder) -> GetStreamsForPostDuplicationUseCaseType {

    /**
     * The StreamService is looked up and wrapped in a new use case on every call.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetStreamsForPostDuplicationUseCaseType = GetStreamsForPostDuplicationUseCase(scope.get<StreamService>())
}
