/*
 * Builds Koin modules that expose objects supplied by the host platform to the shared SDK's
 * dependency graph. Each public function takes one native provider or value set and returns a
 * Module. That Module's definitions either hand back a provider's value directly or wrap it in a
 * shared implementation, such as the streams sync use cases or the lifecycle observer. Definitions
 * declared with single are created on first lookup and then cached for the container's life, while
 * factory definitions run their lambda on every lookup. The modules are independent values, so the
 * caller must load them into one container for cross-module lookups, such as the database's named
 * file-system dependency, to resolve.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.analytics.domains.AnalyticsProvider
import ch.beekeeper.clients.shared.sdk.components.analytics.domains.streams.StreamsAnalytics
import ch.beekeeper.clients.shared.sdk.components.database.DatabaseDriverFactory
import ch.beekeeper.clients.shared.sdk.components.database.SharedDatabaseInstance
import ch.beekeeper.clients.shared.sdk.components.database.VersionUpgradeActionsDatabaseInstance
import ch.beekeeper.clients.shared.sdk.components.database.usecase.GetEncryptionKeyUseCaseType
import ch.beekeeper.clients.shared.sdk.components.encryption.EncryptionServiceType
import ch.beekeeper.clients.shared.sdk.components.filesystem.FileSystemInfoType
import ch.beekeeper.clients.shared.sdk.components.filesystem.FileSystemManagerType
import ch.beekeeper.clients.shared.sdk.components.home.GetCurrentUserUseCaseType
import ch.beekeeper.clients.shared.sdk.components.logging.Logger
import ch.beekeeper.clients.shared.sdk.components.network.NativeNetworkProvider
import ch.beekeeper.clients.shared.sdk.components.network.NetworkConnectionMonitor
import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkDeviceConfig
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.SyncCommentsForPostsUseCase
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.SyncCommentsForPostsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.SyncImageAttachmentsForPostsUseCase
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.SyncImageAttachmentsForPostsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.SyncPostsForStreamsUseCase
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.SyncPostsForStreamsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.SyncStreamsAdditionalImagesUseCase
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.SyncStreamsAdditionalImagesUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.SyncStreamsUseCase
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.SyncStreamsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.GetClientVersionUpgradeActionsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.updates.usecase.GetCurrentAppVersionUseCaseType
import ch.beekeeper.clients.shared.sdk.di.nativeproviders.NativeAppUtilsProvider
import ch.beekeeper.clients.shared.sdk.di.nativeproviders.NativeStreamsSyncUseCaseProvider
import ch.beekeeper.clients.shared.sdk.di.nativeproviders.NativeUIUtilsProvider
import ch.beekeeper.clients.shared.sdk.utils.images.ImageKeyMapper
import ch.beekeeper.clients.shared.sdk.utils.lifecycle.AppLifecycleObserver
import ch.beekeeper.clients.shared.sdk.utils.lifecycle.AppLifecycleObserverType
import ch.beekeeper.clients.shared.sdk.utils.performance.NativePerformanceTrackerType
import ch.beekeeper.clients.shared.sdk.utils.strings.StringKeyMapper

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Binds the platform's database driver factory and encryption key use case, and builds both
 * database instances on top of that driver factory.
 */
public fun nativeDatabaseDriverModule(
    factory: DatabaseDriverFactory,
    getEncryptionKeyUseCase: GetEncryptionKeyUseCaseType,
): Module = module {
    // Registered as single so both database instances below resolve the same factory object that
    // was passed in here.
    single<DatabaseDriverFactory> { factory }
    // Created lazily on first lookup; Koin resolves both constructor arguments from the same
    // container at that moment, so the lookup fails if no definition with the requested type and
    // name is loaded.
    single<SharedDatabaseInstance> {
        SharedDatabaseInstance(
            get<DatabaseDriverFactory>(),
            get<FileSystemManagerType>(named("databases-file-system-info")),
        )
    }
    // Shares the driver factory with the shared database but is a separate cached instance.
    single<VersionUpgradeActionsDatabaseInstance> { VersionUpgradeActionsDatabaseInstance(get<DatabaseDriverFactory>()) }
    // Returns the captured parameter on every lookup, so factory versus single makes no difference
    // to which object callers receive.
    factory<GetEncryptionKeyUseCaseType> { getEncryptionKeyUseCase }
}

public fun nativeNetworkModule(
    nativeNetworkProvider: NativeNetworkProvider,
): Module = module {
    // Each single reads the provider property once, at first lookup, and keeps that value; later
    // changes to the provider's properties are not seen.
    single<NetworkDeviceConfig> { nativeNetworkProvider.networkDeviceConfig }
    single<NetworkConnectionMonitor> { nativeNetworkProvider.networkConnectionMonitor }
    // The qualifier is what distinguishes this URL from any other String definition in the
    // container.
    single<String>(named("call-token-url")) { nativeNetworkProvider.callTokenUrl }
}

public fun nativeUIUtilsModule(
    nativeUIUtilsProvider: NativeUIUtilsProvider,
): Module = module {
    single<StringKeyMapper> { nativeUIUtilsProvider.stringMapper }
    single<ImageKeyMapper> { nativeUIUtilsProvider.imageMapper }
}

public fun nativeAppUtilsModule(
    nativeAppUtilsProvider: NativeAppUtilsProvider,
): Module = module {
    // One observer is built around the native listener and reused by every consumer that asks for
    // the lifecycle observer type.
    single<AppLifecycleObserverType> { AppLifecycleObserver(nativeAppUtilsProvider.appLifecycleListener) }
    // These factories re-read the provider's property on each lookup, so consumers get whatever
    // the getter returns at that time.
    factory<GetClientVersionUpgradeActionsUseCaseType> { nativeAppUtilsProvider.getClientVersionUpgradeActionsUseCase }
    factory<GetCurrentAppVersionUseCaseType> { nativeAppUtilsProvider.getCurrentAppVersionUseCase }
    factory<GetCurrentUserUseCaseType> { nativeAppUtilsProvider.getCurrentUserUseCaseType }
    factory<GetEncryptionKeyUseCaseType> { nativeAppUtilsProvider.getEncryptionKeyUseCase }
    // Two FileSystemInfoType bindings coexist only because their names differ; an unqualified
    // lookup of this type matches neither of them.
    factory<FileSystemInfoType>(named("multiplatform-file-system-info")) { nativeAppUtilsProvider.multiplatformFileSystemInfo }
    factory<FileSystemInfoType>(named("databases-file-system-info")) { nativeAppUtilsProvider.databasesFileSystemInfo }
    // Unlike the neighbouring factories, the logger is read from the provider once and cached.
    single<Logger> { nativeAppUtilsProvider.logger }
    factory<EncryptionServiceType> { nativeAppUtilsProvider.encryptionService }
    factory<NativePerformanceTrackerType> { nativeAppUtilsProvider.nativePerformanceTrackerType }
}

public fun nativeAnalyticsModule(
    analyticsProvider: AnalyticsProvider,
): Module = module {
    // Re-reads the provider's streams analytics property on every lookup rather than caching it.
    factory<StreamsAnalytics> { analyticsProvider.streamsAnalytics }
}

/**
 * Wraps each native fetch or cache use case in its shared sync counterpart; every lookup builds a
 * new wrapper around the provider property's current value.
 */
public fun nativeStreamsSyncModule(
    nativeStreamsSyncUseCaseProvider: NativeStreamsSyncUseCaseProvider,
): Module = module {
    factory<SyncStreamsUseCaseType> {
        SyncStreamsUseCase(nativeStreamsSyncUseCaseProvider.fetchStreamsSyncUseCaseProvider)
    }
    factory<SyncPostsForStreamsUseCaseType> {
        SyncPostsForStreamsUseCase(nativeStreamsSyncUseCaseProvider.fetchAndStorePostsForStreamUseCaseType)
    }
    factory<SyncCommentsForPostsUseCaseType> {
        SyncCommentsForPostsUseCase(nativeStreamsSyncUseCaseProvider.fetchAndStoreCommentsForPostUseCaseType)
    }
    factory<SyncStreamsAdditionalImagesUseCaseType> {
        SyncStreamsAdditionalImagesUseCase(nativeStreamsSyncUseCaseProvider.cacheStreamsAdditionalImagesUseCaseType)
    }
    factory<SyncImageAttachmentsForPostsUseCaseType> {
        SyncImageAttachmentsForPostsUseCase(nativeStreamsSyncUseCaseProvider.cacheImageAttachmentsForPostUseCaseType)
    }
}
