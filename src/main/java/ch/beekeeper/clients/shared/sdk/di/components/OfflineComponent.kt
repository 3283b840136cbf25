/*
 * Exposes the offline-sync use cases, error observers, error handler and sync status observer to
 * callers outside the dependency container. Each getter resolves its type from Koin, no state is
 * held here, and the getters can be called in any order.
 */
package ch.beekeeper.clients.shared.sdk.di.components

import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveManifestSyncErrorUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveOfflineDataUpdatesErrorUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.error.OfflineSyncErrorHandlerType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.AccountResetServicesUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.PrepareWebContentForOfflineUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.PurgeOfflineManifestsDataUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SendOfflineDataUpdatesUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.utils.OfflineDataSyncStatusObserverType
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class OfflineComponent : KoinComponent {

    /**
     * Koin throws at call time if no definition is registered for the requested type, so every
     * getter here needs the offline module loaded first.
     */
    fun providePrepareWebContentForOfflineUseCase(): PrepareWebContentForOfflineUseCaseType = get()

    fun providePurgeOfflineManifestsData(): PurgeOfflineManifestsDataUseCaseType = get()

    fun provideSendOfflineDataUpdatesUseCase(): SendOfflineDataUpdatesUseCaseType = get()

    fun provideObserveManifestSyncErrorUseCase(): ObserveManifestSyncErrorUseCaseType = get()

    fun provideObserveOfflineDataUpdatesErrorUseCase(): ObserveOfflineDataUpdatesErrorUseCaseType = get()

    /**
     * Whether repeated calls return the same instance depends on how the type is declared in the
     * Koin module, not on this getter.
     */
    fun provideOfflineSyncErrorHandler(): OfflineSyncErrorHandlerType = get()

    fun provideAccountResetServicesUseCase(): AccountResetServicesUseCaseType = get()

    fun provideOfflineDataSyncStatusObserver(): OfflineDataSyncStatusObserverType = get()
}
