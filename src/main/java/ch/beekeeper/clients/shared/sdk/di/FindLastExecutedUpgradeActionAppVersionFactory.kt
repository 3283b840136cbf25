/*
 * Builds the use case that finds the app version of the last executed upgrade action. It is
 * written as a Koin definition function that takes its VersionUpgradeActionDAO from the resolving
 * scope.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.data.daos.VersionUpgradeActionDAO
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.FindLastExecutedUpgradeActionAppVersionUseCase
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.FindLastExecutedUpgradeActionAppVersionUseCaseType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FindLastExecutedUpgradeActionAppVersionFactory :
    (Scope, ParametersHolder) -> FindLastExecutedUpgradeActionAppVersionUseCaseType {
    /**
     * The DAO is looked up on every call. Whether the DAO instance is shared depends on how its
     * own binding is registered.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FindLastExecutedUpgradeActionAppVersionUseCaseType =
        FindLastExecutedUpgradeActionAppVersionUseCase(versionUpgradeActionDAO = scope.get<VersionUpgradeActionDAO>())
}
