/*
 * Builds a GetOfflineDataUpdatesUseCase from the offline data update repository and the
 * current-user use case, both resolved from the Koin scope, and returns it as its interface type.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.home.GetCurrentUserUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.repository.OfflineDataUpdateRepositoryType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.GetOfflineDataUpdatesUseCase
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.GetOfflineDataUpdatesUseCaseType

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetOfflineDataUpdatesUseCaseFactory {
    operator fun invoke(
        scope: Scope,
        @Suppress("UNUSED_PARAMETER") parameters: ParametersHolder
    ): GetOfflineDataUpdatesUseCaseType {
        // Koin's get throws if a type has no definition in the scope, so both dependencies must be
        // registered before this runs.
        return GetOfflineDataUpdatesUseCase(
            offlineDataUpdateRepository = scope.get<OfflineDataUpdateRepositoryType>(),
            getCurrentUserUseCase = scope.get<GetCurrentUserUseCaseType>()
        )
    }
}
