/*
 * Builds the unreact-to-post use case for Koin by resolving its PostReactionService dependency
 * from the requesting scope.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.network.services.PostReactionService
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.UnreactToPostUseCase
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.UnreactToPostUseCaseType

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UnreactToPostUseCaseFactory : Function2<Scope, ParametersHolder,
    UnreactToPostUseCaseType> {
  /**
   * The two null arguments mean no qualifier and no injection parameters; if no
   * PostReactionService is registered, Koin throws instead of returning null.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): UnreactToPostUseCaseType =
      UnreactToPostUseCase(scope.get<PostReactionService>(null, null))
}
