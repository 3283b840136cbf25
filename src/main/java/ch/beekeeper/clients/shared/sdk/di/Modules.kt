package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.data.daos.VersionUpgradeActionDAO
import ch.beekeeper.clients.shared.sdk.components.updates.VersionUpgradeActionsExecutor
import ch.beekeeper.clients.shared.sdk.components.updates.VersionUpgradeActionsExecutorType
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.FindLastExecutedUpgradeActionAppVersionUseCase
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.FindLastExecutedUpgradeActionAppVersionUseCaseType
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.GetAllVersionUpgradeActionsCaseType
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.GetAllVersionUpgradeActionsUseCase
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.GetVersionUpgradeActionsToExecuteUseCase
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.GetVersionUpgradeActionsToExecuteUseCaseType
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.SaveLastVersionUpgradeActionUseCase
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.SaveLastVersionUpgradeActionUseCaseType

import org.koin.dsl.module

/**
 * Koin module for the version upgrade flow. Every binding is a factory, so each lookup builds a
 * new instance and none of them keeps state between resolutions.
 */
internal val versionUpgradeActionsModule = module {
    factory {
        // Both dependencies are resolved by type from other modules, so startup must also load
        // modules that provide the executors and the app version DAO.
        VersionUpgradeActionDAO(
            executors = get(),
            appVersionDao = get(),
        )
    }

    // Each use case is bound to its interface type, so callers must ask Koin for the interface.
    // Asking for the concrete class finds no definition.
    factory<GetAllVersionUpgradeActionsCaseType> { GetAllVersionUpgradeActionsUseCase() }
    factory<GetVersionUpgradeActionsToExecuteUseCaseType> { GetVersionUpgradeActionsToExecuteUseCase() }
    factory<FindLastExecutedUpgradeActionAppVersionUseCaseType> { FindLastExecutedUpgradeActionAppVersionUseCase() }
    factory<SaveLastVersionUpgradeActionUseCaseType> { SaveLastVersionUpgradeActionUseCase() }
    factory<VersionUpgradeActionsExecutorType> { VersionUpgradeActionsExecutor() }
}
