/*
 * Koin definition for the use case that decides which version upgrade actions should run. It wraps
 * whatever the scope binds for GetAllVersionUpgradeActionsCaseType.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.updates.usecase.GetAllVersionUpgradeActionsCaseType
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.GetVersionUpgradeActionsToExecuteUseCase
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.GetVersionUpgradeActionsToExecuteUseCaseType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetVersionUpgradeActionsToExecuteFactory :
    (Scope, ParametersHolder) -> GetVersionUpgradeActionsToExecuteUseCaseType {
    /**
     * A new use case is built each time this runs. Whether it is reused depends on whether the
     * definition is registered as single or factory.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetVersionUpgradeActionsToExecuteUseCaseType = GetVersionUpgradeActionsToExecuteUseCase(
        getAllVersionUpgradeActionsCaseType = scope.get<GetAllVersionUpgradeActionsCaseType>(),
    )
}
