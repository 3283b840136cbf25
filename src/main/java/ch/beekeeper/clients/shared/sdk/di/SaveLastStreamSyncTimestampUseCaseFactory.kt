/*
 * Builds SaveLastStreamSyncTimestampUseCase from the timestamp-based event repository found in the
 * calling Koin scope.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.SaveLastStreamSyncTimestampUseCase
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.SaveLastStreamSyncTimestampUseCaseType
import ch.beekeeper.clients.shared.sdk.utils.timestampevents.repository.TimestampBasedEventRepositoryType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveLastStreamSyncTimestampUseCaseFactory :
    (Scope, ParametersHolder) -> SaveLastStreamSyncTimestampUseCaseType {

    /**
     * Resolves the repository by interface type alone, with no qualifier, and wraps it in a new
     * use case each time Koin invokes this factory.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SaveLastStreamSyncTimestampUseCaseType =
        SaveLastStreamSyncTimestampUseCase(scope.get<TimestampBasedEventRepositoryType>())
}
