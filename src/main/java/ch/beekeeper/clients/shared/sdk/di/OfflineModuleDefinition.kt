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
 * Koin module setup for the offline components, written as a plain function object so it can be
 * passed wherever a Module-taking lambda is expected. Registration order here does not decide
 * resolution order; Koin resolves lazily when an instance is first requested.
 */
internal object OfflineModuleDefinition : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    // Factory bindings hand out a new instance on every get, so these types must not keep state
    // that other callers expect to share.
    module.factory<OfflineCacheRepositoryType>(
        definition = OfflineCacheRepositoryDefinition)
    module.factory<OfflineManifestRepositoryType>(
        definition = OfflineManifestRepositoryDefinition)
    module.factory<FetchAndStoreManifestFilesUseCaseType>(
        definition = FetchAndStoreManifestFilesDefinition)
    module.factory<StoreManifestUseCaseType>(
        definition = StoreManifestDefinition)
    module.factory<FetchOfflineManifestUseCaseType>(
        definition = FetchOfflineManifestDefinition)
    module.factory<MoveTempToTargetDirectoryUseCaseType>(
        definition = MoveTempToTargetDirectoryDefinition)
    module.factory<CleanManifestDirectoryUseCaseType>(
        definition = CleanManifestDirectoryDefinition)
    module.factory<CleanManifestTempDirectoryUseCaseType>(
        definition = CleanManifestTempDirectoryDefinition)
    module.factory<ProcessOfflineManifestUseCaseType>(
        definition = ProcessOfflineManifestDefinition)
    module.factory<PrepareWebContentForOfflineUseCaseType>(
        definition = PrepareWebContentForOfflineDefinition)
    module.factory<PurgeOfflineManifestsDataUseCaseType>(
        definition = PurgeOfflineManifestsDataDefinition)
    module.factory<IsManifestOutdatedUseCaseType>(
        definition = IsManifestOutdatedDefinition)
    // The DAOs are factories too, so any shared storage must live behind them rather than in the
    // DAO object itself.
    module.factory<OfflineManifestDao>(definition = OfflineManifestDaoDefinition)
    module.factory<OfflineDataUpdateDao>(
        definition = OfflineDataUpdateDaoDefinition)
    module.factory<OfflineDataUpdateRepositoryType>(
        definition = OfflineDataUpdateRepositoryDefinition)
    module.factory<CommitOfflineDataUseCaseType>(
        definition = CommitOfflineDataDefinition)
    module.factory<GetOfflineDataUpdatesUseCaseType>(
        definition = GetOfflineDataUpdatesDefinition)
    module.factory<SendOfflineDataUpdatesUseCaseType>(
        definition = SendOfflineDataUpdatesDefinition)
    // Registered as single so that every observer of sync errors sees the same handler instance;
    // turning it into a factory would give each consumer its own copy, and errors reported on one
    // would not reach the others.
    module.single<OfflineSyncErrorHandlerType>(
        definition = OfflineSyncErrorHandlerDefinition)
    module.factory<ObserveManifestSyncErrorUseCaseType>(
        definition = ObserveManifestSyncErrorDefinition)
    module.factory<ObserveOfflineDataUpdatesErrorUseCaseType>(
        definition = ObserveOfflineDataUpdatesErrorDefinition)
    module.factory<AccountResetServicesUseCaseType>(
        definition = AccountResetServicesDefinition)
    module.factory<RemoveOfflineDataUseCaseType>(
        definition = RemoveOfflineDataDefinition)
    // Also single, so every consumer reads one shared sync status; changing it to factory would
    // split that status across separate instances.
    module.single<OfflineDataSyncStatusObserverType>(
        definition = OfflineDataSyncStatusObserverDefinition)
  }
}
