/*
 * Produces the mark-post-as-read use case, wiring the read-post DAO and the coroutine dispatcher
 * provider from the current Koin scope.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.data.daos.ReadPostDAO
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.MarkPostAsReadUseCase
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.MarkPostAsReadUseCaseType
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MarkPostAsReadUseCaseFactory : (Scope, ParametersHolder) -> MarkPostAsReadUseCaseType {
    /**
     * Both dependencies are resolved on each call and passed by name, and a missing DAO or
     * dispatcher provider definition makes get throw.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MarkPostAsReadUseCaseType = MarkPostAsReadUseCase(
        dao = scope.get<ReadPostDAO>(),
        dispatchers = scope.get<DispatcherProviderType>(),
    )
}
