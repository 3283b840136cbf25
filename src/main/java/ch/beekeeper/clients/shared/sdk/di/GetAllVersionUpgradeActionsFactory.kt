/*
 * Koin definition that builds GetAllVersionUpgradeActionsCase on top of the client-specific
 * upgrade actions use case.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.updates.usecase.GetAllVersionUpgradeActionsCase
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.GetAllVersionUpgradeActionsCaseType
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.GetClientVersionUpgradeActionsUseCaseType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAllVersionUpgradeActionsFactory : (Scope, ParametersHolder) -> GetAllVersionUpgradeActionsCaseType {

    /**
     * Koin throws when resolving this if no definition is bound for
     * GetClientVersionUpgradeActionsUseCaseType in the scope or its parents.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetAllVersionUpgradeActionsCaseType =
        GetAllVersionUpgradeActionsCase(
            getClientVersionUpgradeActionsUseCase = scope.get<GetClientVersionUpgradeActionsUseCaseType>(),
        )
}
