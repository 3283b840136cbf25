/*
 * Registers the offline-sync components (caches, repositories, DAOs, use cases, error handling and
 * sync-status observation) with a Koin module, binding each interface type to the factory that
 * builds its implementation. Koin looks up dependencies only when an instance is requested, so the
 * order of registration here does not have to follow the order in which these types depend on each
 * other. Almost every binding is a factory, so each lookup builds a new instance; only the error
 * handler and the sync-status observer are singles. Applying this object to a module is the only
 * step needed to make all these types resolvable from it.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.offline.cache.OfflineCacheRepositoryType
import ch.beekeeper.clients.shared.sdk.components.offline.dao.OfflineDataUpdateDao
import ch.beekeeper.clients.shared.sdk.components.offline.dao.OfflineManifestDao
import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveManifestSyncErrorUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveOfflineDataUpdatesErrorUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.error.OfflineSyncErrorHandlerType
import ch.beekeeper.clients.shared.sdk.components.offline.repository.OfflineDataUpdateRepositoryType
import ch.beekeeper.clients.shared.sdk.components.offline.repository.OfflineManifestRepositoryType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.AccountResetServicesUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.CleanManifestDirectoryUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.CleanManifestTempDirectoryUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.CommitOfflineDataUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.FetchAndStoreManifestFilesUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.FetchOfflineManifestUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.GetOfflineDataUpdatesUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.IsManifestOutdatedUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.MoveTempToTargetDirectoryUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.PrepareWebContentForOfflineUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.ProcessOfflineManifestUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.PurgeOfflineManifestsDataUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.RemoveOfflineDataUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SendOfflineDataUpdatesUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.StoreManifestUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.utils.OfflineDataSyncStatusObserverType

import org.koin.core.module.Module

/**
 * Implementing Function1<Module, Unit> lets this stateless object be passed anywhere a
 * module-configuring function is accepted, or be called directly as
 * OfflineModuleDefinition(module).
 */
internal object OfflineModuleDefinition : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    // Passing the factory object itself works because a Koin definition is a function of (Scope,
    // ParametersHolder), and the factory objects in this package implement that function type.
    module.factory<OfflineCacheRepositoryType>(
        definition = OfflineCacheRepositoryFactory)
    // The ::invoke form is a bound reference to the same factory function; Koin calls it the same
    // way as the bare object form used on other lines.
    module.factory<OfflineManifestRepositoryType>(
        definition = OfflineManifestRepositoryFactory::invoke)
    module.factory<FetchAndStoreManifestFilesUseCaseType>(
        definition = FetchAndStoreManifestFilesUseCaseFactory)
    module.factory<StoreManifestUseCaseType>(
        definition = StoreManifestUseCaseFactory)
    module.factory<FetchOfflineManifestUseCaseType>(
        definition = FetchOfflineManifestUseCaseFactory)
    // The binding key is MoveTempToTargetDirectoryUseCaseType, so callers must request that type
    // even though the factory's name differs.
    module.factory<MoveTempToTargetDirectoryUseCaseType>(
        definition = MoveManifestTempDirectoryToTargetUseCaseFactory)
    module.factory<CleanManifestDirectoryUseCaseType>(
        definition = CleanManifestDirectoryUseCaseFactory)
    module.factory<CleanManifestTempDirectoryUseCaseType>(
        definition = CleanManifestTempDirectoryUseCaseFactory)
    module.factory<ProcessOfflineManifestUseCaseType>(
        definition = ProcessOfflineManifestUseCaseFactory)
    module.factory<PrepareWebContentForOfflineUseCaseType>(
        definition = PrepareWebContentForOfflineUseCaseFactory::invoke)
    module.factory<PurgeOfflineManifestsDataUseCaseType>(
        definition = PurgeOfflineManifestsDataUseCaseFactory::invoke)
    module.factory<IsManifestOutdatedUseCaseType>(
        definition = IsManifestOutdatedUseCaseFactory::invoke)
    // The DAOs are factories too, so two consumers resolved separately hold different DAO
    // instances and share no in-memory state through them.
    module.factory<OfflineManifestDao>(definition = OfflineManifestDaoFactory::invoke)
    module.factory<OfflineDataUpdateDao>(
        definition = OfflineDataUpdateDaoFactory::invoke)
    module.factory<OfflineDataUpdateRepositoryType>(
        definition = OfflineDataUpdateRepositoryFactory::invoke)
    module.factory<CommitOfflineDataUseCaseType>(
        definition = CommitOfflineDataUseCaseFactory::invoke)
    module.factory<GetOfflineDataUpdatesUseCaseType>(
        definition = GetOfflineDataUpdatesUseCaseFactory::invoke)
    module.factory<SendOfflineDataUpdatesUseCaseType>(
        definition = SendOfflineDataUpdatesUseCaseFactory::invoke)
    // Unlike the factories around it, single keeps one instance per Koin container, so every
    // lookup of OfflineSyncErrorHandlerType returns the same object and any state it keeps is
    // shared by all consumers.
    module.single<OfflineSyncErrorHandlerType>(
        definition = OfflineSyncErrorHandlerFactory::invoke)
    module.factory<ObserveManifestSyncErrorUseCaseType>(
        definition = ObserveManifestSyncErrorUseCaseFactory)
    module.factory<ObserveOfflineDataUpdatesErrorUseCaseType>(
        definition = ObserveOfflineDataUpdatesErrorUseCaseFactory)
    module.factory<AccountResetServicesUseCaseType>(
        definition = AccountResetServicesUseCaseFactory)
    module.factory<RemoveOfflineDataUseCaseType>(
        definition = RemoveOfflineDataUseCaseFactory)
    // Also a single, so every consumer observes sync status through the same instance.
    module.single<OfflineDataSyncStatusObserverType>(
        definition = OfflineDataSyncStatusObserverFactory)
  }
}
