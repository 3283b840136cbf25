/*
 * Builds the Koin module list the shared SDK starts with. Some modules register definitions
 * inline, and others hand the module builder to a definition class that registers into it. Each
 * factory definition yields a new instance on every resolution, while a single one is created once
 * and then shared. appModules joins the platform-specific modules with the shared ones. The
 * component classes resolve their types from this combined graph, so a type they request must be
 * registered in one of these modules.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.bridge.BridgeActionProcessor
import ch.beekeeper.clients.shared.sdk.components.bridge.BridgeActionProcessorType
import ch.beekeeper.clients.shared.sdk.components.bridge.usecase.IsWhitelistedBridgeUriUseCase
import ch.beekeeper.clients.shared.sdk.components.bridge.usecase.IsWhitelistedBridgeUriUseCaseType
import ch.beekeeper.clients.shared.sdk.components.data.daos.VersionUpgradeActionDAO
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.GetCachedFileUseCase
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.GetCachedFileUseCaseType
import ch.beekeeper.clients.shared.sdk.components.updates.VersionUpgradeActionsExecutorType
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.FindLastExecutedUpgradeActionAppVersionUseCaseType
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.GetAllVersionUpgradeActionsCaseType
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.GetVersionUpgradeActionsToExecuteUseCaseType
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.SaveLastVersionUpgradeActionUseCaseType
import ch.beekeeper.clients.shared.sdk.di.modules.callModule

import org.koin.dsl.module

/**
 * Every upgrade-action type, the DAO included, is a factory here, so each lookup builds a new
 * object from its named factory definition.
 */
internal val versionUpgradeActionsModule = module {
    factory<VersionUpgradeActionDAO>(definition = VersionUpgradeActionDaoFactory)

    factory<GetAllVersionUpgradeActionsCaseType>(definition = GetAllVersionUpgradeActionsFactory)
    factory<GetVersionUpgradeActionsToExecuteUseCaseType>(definition = GetVersionUpgradeActionsToExecuteFactory)
    factory<FindLastExecutedUpgradeActionAppVersionUseCaseType>(definition = FindLastExecutedUpgradeActionAppVersionFactory)
    factory<SaveLastVersionUpgradeActionUseCaseType>(definition = SaveLastVersionUpgradeActionFactory)
    factory<VersionUpgradeActionsExecutorType>(definition = VersionUpgradeActionsExecutorFactory)
}

/**
 * Each of these wrappers receives the module under construction as `this` and adds its own
 * definitions to it.
 */
private val networkModule = module { NetworkModule(this) }
private val postReactionsModule = module { PostReactionsModuleDefinition(this) }
private val streamModule = module { StreamModuleDeclaration(this) }
private val notificationDotModule = module { NotificationDotModule(this) }
private val offlineModule = module { OfflineModuleDefinition(this) }
/**
 * The processor is a single and is shared by every caller, while both use cases are rebuilt on
 * each lookup; get() fills each constructor argument from the graph.
 */
private val bridgeModule = module {
    factory<IsWhitelistedBridgeUriUseCaseType> { IsWhitelistedBridgeUriUseCase() }
    factory<GetCachedFileUseCaseType> { GetCachedFileUseCase(get()) }
    single<BridgeActionProcessorType> { BridgeActionProcessor(get()) }
}
private val utilsModule = module { UtilsModule(this) }
private val filesModule = module { FilesModuleDefinitions(this) }

/**
 * The platformModule() entries come first, followed by the shared modules in the order listed; a
 * module left out of this list cannot be resolved through the components.
 */
fun appModules() = platformModule() + listOf(
    networkModule,
    streamModule,
    postReactionsModule,
    notificationDotModule,
    utilsModule,
    chatsModule,
    versionUpgradeActionsModule,
    bridgeModule,
    commonDatabaseModule,
    filesModule,
    offlineModule,
    callModule,
)
