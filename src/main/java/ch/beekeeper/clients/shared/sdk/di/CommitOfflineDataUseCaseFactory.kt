/*
 * Builds the use case that commits offline data by resolving the offline data update repository
 * from the Koin scope, then returns a new CommitOfflineDataUseCase typed as its interface.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.offline.repository.OfflineDataUpdateRepositoryType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.CommitOfflineDataUseCase
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.CommitOfflineDataUseCaseType

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CommitOfflineDataUseCaseFactory {
    /**
     * The parameters holder is ignored, so every input comes from the scope.
     */
    operator fun invoke(
        scope: Scope,
        @Suppress("UNUSED_PARAMETER") parameters: ParametersHolder
    ): CommitOfflineDataUseCaseType {
        return CommitOfflineDataUseCase(
            offlineDataUpdateRepository = scope.get<OfflineDataUpdateRepositoryType>()
        )
    }
}
