/*
 * Builds RemoveLastStreamSyncTimestampForAllUsersUseCase on top of the timestamp-based event
 * repository resolved from the given Koin scope.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.RemoveLastStreamSyncTimestampForAllUsersUseCase
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.RemoveLastStreamSyncTimestampForAllUsersUseCaseType
import ch.beekeeper.clients.shared.sdk.utils.timestampevents.repository.TimestampBasedEventRepositoryType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoveLastStreamSyncTimestampForAllUsersUseCaseFactory :
    (Scope, ParametersHolder) -> RemoveLastStreamSyncTimestampForAllUsersUseCaseType {

    /**
     * Depends on the same repository interface as the save-timestamp factory, so both resolve the
     * same unqualified definition of TimestampBasedEventRepositoryType.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RemoveLastStreamSyncTimestampForAllUsersUseCaseType =
        RemoveLastStreamSyncTimestampForAllUsersUseCase(scope.get<TimestampBasedEventRepositoryType>())
}
