/*
 * Builds the version upgrade actions executor as a Koin definition from four use cases. They list
 * the actions to execute, read the current app version, find the app version of the last executed
 * action and save the last executed action. All four must be bound in the resolving scope, or
 * resolution throws.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.updates.VersionUpgradeActionsExecutor
import ch.beekeeper.clients.shared.sdk.components.updates.VersionUpgradeActionsExecutorType
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.FindLastExecutedUpgradeActionAppVersionUseCaseType
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.GetCurrentAppVersionUseCaseType
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.GetVersionUpgradeActionsToExecuteUseCaseType
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.SaveLastVersionUpgradeActionUseCaseType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VersionUpgradeActionsExecutorFactory : (Scope, ParametersHolder) -> VersionUpgradeActionsExecutorType {

    /**
     * The find and save use cases built by this package's factories both go through
     * VersionUpgradeActionDAO. The executor therefore reads and writes one persisted record type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): VersionUpgradeActionsExecutorType =
        VersionUpgradeActionsExecutor(
            getVersionUpgradeActionsToExecuteUseCase = scope.get<GetVersionUpgradeActionsToExecuteUseCaseType>(),
            getCurrentAppVersionUseCase = scope.get<GetCurrentAppVersionUseCaseType>(),
            findLastUpgradeActionAppVersionUseCase = scope.get<FindLastExecutedUpgradeActionAppVersionUseCaseType>(),
            saveLastExecutedVersionUpgradeActionUseCase = scope.get<SaveLastVersionUpgradeActionUseCaseType>(),
        )
}
