/*
 * Exposes services built inside the shared BeekeeperSdk to the app's Dagger graph. Each provider
 * takes the injected BeekeeperSdk and picks one of its components: version upgrades, files,
 * offline, bridge or utils. It then returns whatever that component's provide method gives, typed
 * as its interface. No provider has a scope annotation, so Dagger calls the component again for
 * every injection, and the component decides whether callers share one object. A BeekeeperSdk
 * binding must exist elsewhere in the graph before any of these can resolve.
 */
package ch.beekeeper.sdk.core.dagger.modules

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk
import ch.beekeeper.clients.shared.sdk.components.bridge.BridgeActionProcessorType
import ch.beekeeper.clients.shared.sdk.components.files.usecases.MarkUploadedFileForDeletionUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveManifestSyncErrorUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveOfflineDataUpdatesErrorUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.error.OfflineSyncErrorHandlerType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.AccountResetServicesUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.PrepareWebContentForOfflineUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.PurgeOfflineManifestsDataUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SendOfflineDataUpdatesUseCaseType
import ch.beekeeper.clients.shared.sdk.components.updates.VersionUpgradeActionsExecutorType
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
object MultiplatformProvidersModule {

    /**
     * JvmStatic emits a real static method on the object, so generated Dagger code can call it
     * without going through the object's INSTANCE field.
     */
    @Provides
    @JvmStatic
    fun provideVersionUpgradeActionsExecutor(beekeeperSdk: BeekeeperSdk): VersionUpgradeActionsExecutorType {
        return beekeeperSdk.versionUpgradeActionsComponent.provideVersionUpgradeActionsExecutor()
    }

    @Provides
    @JvmStatic
    fun provideMarkUploadedFileForDeletionUseCase(beekeeperSdk: BeekeeperSdk): MarkUploadedFileForDeletionUseCaseType {
        return beekeeperSdk.filesComponent.provideMarkUploadedFileForDeletionUseCase()
    }

    @Provides
    @JvmStatic
    fun providePrepareWebContentForOfflineUseCase(beekeeperSdk: BeekeeperSdk): PrepareWebContentForOfflineUseCaseType {
        return beekeeperSdk.offlineComponent.providePrepareWebContentForOfflineUseCase()
    }

    @Provides
    @JvmStatic
    fun providePurgeOfflineManifestsDataUseCase(beekeeperSdk: BeekeeperSdk): PurgeOfflineManifestsDataUseCaseType {
        return beekeeperSdk.offlineComponent.providePurgeOfflineManifestsData()
    }

    /**
     * Dagger matches bindings by return type, so this method provides
     * SendOfflineDataUpdatesUseCaseType whatever its own name says.
     */
    @Provides
    @JvmStatic
    fun provideSyncOfflineDataUseCase(beekeeperSdk: BeekeeperSdk): SendOfflineDataUpdatesUseCaseType {
        return beekeeperSdk.offlineComponent.provideSendOfflineDataUpdatesUseCase()
    }

    @Provides
    @JvmStatic
    fun provideBridgeActionProcessor(beekeeperSdk: BeekeeperSdk): BridgeActionProcessorType {
        return beekeeperSdk.bridgeComponent.provideBridgeActionProcessor()
    }

    /**
     * This provider and the next two give the offline-sync error side: two use cases for observing
     * errors and one handler, all drawn from the same offlineComponent.
     */
    @Provides
    @JvmStatic
    fun provideObserveManifestSyncErrorUseCase(beekeeperSdk: BeekeeperSdk): ObserveManifestSyncErrorUseCaseType {
        return beekeeperSdk.offlineComponent.provideObserveManifestSyncErrorUseCase()
    }

    @Provides
    @JvmStatic
    fun provideObserveOfflineDataUpdatesErrorUseCase(beekeeperSdk: BeekeeperSdk): ObserveOfflineDataUpdatesErrorUseCaseType {
        return beekeeperSdk.offlineComponent.provideObserveOfflineDataUpdatesErrorUseCase()
    }

    @Provides
    @JvmStatic
    fun provideOfflineSyncErrorHandler(beekeeperSdk: BeekeeperSdk): OfflineSyncErrorHandlerType {
        return beekeeperSdk.offlineComponent.provideOfflineSyncErrorHandler()
    }

    @Provides
    @JvmStatic
    fun provideAccountResetServicesUseCase(beekeeperSdk: BeekeeperSdk): AccountResetServicesUseCaseType {
        return beekeeperSdk.offlineComponent.provideAccountResetServicesUseCase()
    }

    @Provides
    @JvmStatic
    fun providePerformanceTrackingService(beekeeperSdk: BeekeeperSdk): PerformanceTrackingServiceType {
        // This is the only binding taken from utilsComponent. Any class that injects
        // PerformanceTrackingServiceType gets whatever that component returns on each call.
        return beekeeperSdk.utilsComponent.providePerformanceTrackingService()
    }
}
