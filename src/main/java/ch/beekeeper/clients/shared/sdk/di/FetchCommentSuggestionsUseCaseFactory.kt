/*
 * Supplies a FetchCommentSuggestionsUseCase to Koin, built on the PostService held by the calling
 * scope.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.network.services.PostService
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.FetchCommentSuggestionsUseCase
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.FetchCommentSuggestionsUseCaseType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchCommentSuggestionsUseCaseFactory : (Scope, ParametersHolder) -> FetchCommentSuggestionsUseCaseType {
    /**
     * Runs on each resolution, so every consumer gets its own use case instance, while the
     * PostService lifetime is left to that service's own definition.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FetchCommentSuggestionsUseCaseType = FetchCommentSuggestionsUseCase(scope.get<PostService>())
}
