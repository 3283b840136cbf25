/*
 * Builds the objects the UI layer injects: device and resource helpers, app-lock storage,
 * offline-sync use cases, the error-dialog observer and the ViewModel factory. Each provider only
 * calls a constructor with the dependencies Dagger hands it, so the graph decides creation order.
 * Bindings marked @UIScope are created once per UIScope component and shared by everyone injected
 * from it. The others build a fresh instance on every injection. The offline-sync chain runs from
 * the two error observers into GetOfflineSyncErrorDialogUseCase, and from there, with the
 * navigation tracker, into OfflineSyncDialogObserverUseCase.
 */
package ch.beekeeper.sdk.ui.dagger.modules

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.beekeeper.clients.shared.sdk.components.more.support.usecase.GetHelpAndSupportSectionUseCase
import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveManifestSyncErrorUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveOfflineDataUpdatesErrorUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.error.OfflineSyncErrorHandlerType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SyncManifestUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SyncOfflineDataUseCaseType
import ch.beekeeper.clients.shared.sdk.components.profiles.platform.ObserveProfilesUseCase
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver
import ch.beekeeper.sdk.core.domains.config.mappers.toSharedModel
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.authentication.usecases.UpdateAccountCredentialsUseCase
import ch.beekeeper.sdk.ui.dagger.factories.UIViewModelProviderFactory
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncInitiator
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncStarter
import ch.beekeeper.sdk.ui.domains.offline.usecases.SyncManifestUseCase
import ch.beekeeper.sdk.ui.domains.offline.usecases.SyncOfflineDataUseCase
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ObserveProfilesUseCaseImpl
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase
import ch.beekeeper.sdk.ui.pincode.AppLockStorage
import ch.beekeeper.sdk.ui.pincode.AppLockStorageImpl
import ch.beekeeper.sdk.ui.pincode.DeviceBiometrics
import ch.beekeeper.sdk.ui.pincode.DeviceBiometricsImpl
import ch.beekeeper.sdk.ui.usecases.dialog.GetOfflineSyncErrorDialogUseCase
import ch.beekeeper.sdk.ui.usecases.dialog.GetOfflineSyncErrorDialogUseCaseType
import ch.beekeeper.sdk.ui.usecases.dialog.OfflineSyncDialogObserverUseCase
import ch.beekeeper.sdk.ui.usecases.dialog.OfflineSyncDialogObserverUseCaseType
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayerImpl
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider
import ch.beekeeper.sdk.ui.utils.device.DeviceUtils
import ch.beekeeper.sdk.ui.utils.device.DeviceUtilsImpl
import ch.beekeeper.sdk.ui.utils.navigation.NavigationLifecycleTracker
import ch.beekeeper.sdk.ui.utils.navigation.NavigationLifecycleTrackerType
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtilsImpl

import dagger.Module
import dagger.Provides

import javax.inject.Provider

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.CoroutineScope

@Module
internal object UIModule {

    /**
     * Unscoped, and the client config is read and converted through toSharedModel only when this
     * runs. Each injection therefore captures the config and feature flags as they are at that
     * moment; an instance does not follow later changes.
     */
    @JvmStatic
    @Provides
    fun provideGetHelpAndSupportSectionUseCase(
        clientConfigObserver: ClientConfigObserver,
        featureFlags: FeatureFlags
    ): GetHelpAndSupportSectionUseCase =
        GetHelpAndSupportSectionUseCase(clientConfigObserver.clientConfig.toSharedModel(featureFlags))

    /**
     * Scoped, so all UI classes in one UIScope component share a single biometrics helper.
     */
    @JvmStatic
    @UIScope
    @Provides
    fun provideDeviceBiometrics(context: Context): DeviceBiometrics =
        DeviceBiometricsImpl(context = context)

    /**
     * The plain CoroutineScope binding from the graph becomes the storage's ioScope. Changing
     * which CoroutineScope is bound therefore changes where its background work runs.
     */
    @JvmStatic
    @UIScope
    @Provides
    fun provideAppLockStorage(
        context: Context,
        featureFlags: FeatureFlags,
        updateAccountCredentialsUseCase: UpdateAccountCredentialsUseCase,
        coroutineScope: CoroutineScope,
        userSession: UserSession
    ): AppLockStorage =
        AppLockStorageImpl(
            context = context,
            featureFlags = featureFlags,
            updateAccountCredentialsUseCase = updateAccountCredentialsUseCase,
            ioScope = coroutineScope,
            userSession = userSession
        )

    @JvmStatic
    @UIScope
    @Provides
    fun provideDeviceUtils(context: Context): DeviceUtils =
        DeviceUtilsImpl(
            context = context
        )

    @JvmStatic
    @UIScope
    @Provides
    fun provideResourceUtils(context: Context): ResourceUtils =
        ResourceUtilsImpl(
            context = context
        )


    /**
     * Unscoped: each injection point gets its own player instance, not one shared across screens.
     */
    @JvmStatic
    @Provides
    fun provideAudioPlayer(context: Context): AudioPlayer =
        AudioPlayerImpl(
            context = context,
        )

    /**
     * Scoped, so the tabs are built from the feature flags once per UIScope component.
     */
    @JvmStatic
    @Provides
    @UIScope
    fun provideHomeTabProvider(featureFlags: FeatureFlags): HomeTabProvider =
        HomeTabProvider(featureFlags)

    /**
     * The use case receives the lookup provider rather than a lookup instance, and obtains lookups
     * through it.
     */
    @JvmStatic
    @Provides
    fun provideObserveProfilesUseCase(
        simpleProfileLookupUseCaseProvider: SimpleProfileLookupUseCase.Provider
    ): ObserveProfilesUseCase =
        ObserveProfilesUseCaseImpl(
            simpleProfileLookupUseCaseProvider = simpleProfileLookupUseCaseProvider
        )

    /**
     * Unscoped, unlike the offline-data use case below, although both wrap the same
     * OfflineModeSyncStarter. Every injection makes a new wrapper around whatever starter the
     * graph supplies.
     */
    @JvmStatic
    @Provides
    fun provideSyncManifestUseCase(offlineModeSyncStarter: OfflineModeSyncStarter): SyncManifestUseCaseType =
        SyncManifestUseCase(offlineModeSyncStarter = offlineModeSyncStarter)

    @JvmStatic
    @UIScope
    @Provides
    fun provideViewModelProviderFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory =
        UIViewModelProviderFactory(creators)

    /**
     * Scoped wrapper over OfflineModeSyncStarter; one instance per UIScope component.
     */
    @JvmStatic
    @UIScope
    @Provides
    fun providesSyncOfflineDataUseCaseType(offlineModeSyncStarter: OfflineModeSyncStarter): SyncOfflineDataUseCaseType =
        SyncOfflineDataUseCase(offlineModeSyncStarter = offlineModeSyncStarter)

    /**
     * Combines the manifest-sync and offline-data-update error streams into one dialog source. Its
     * result feeds the observer provided below.
     */
    @JvmStatic
    @UIScope
    @Provides
    fun provideGetOfflineSyncErrorDialogUseCase(
        observeManifestSyncErrorUseCase: ObserveManifestSyncErrorUseCaseType,
        observeOfflineDataUpdatesErrorUseCase: ObserveOfflineDataUpdatesErrorUseCaseType
    ): GetOfflineSyncErrorDialogUseCaseType =
        GetOfflineSyncErrorDialogUseCase(
            observeManifestSyncErrorUseCase = observeManifestSyncErrorUseCase,
            observeOfflineDataUpdatesErrorUseCase = observeOfflineDataUpdatesErrorUseCase
        )

    /**
     * Scoped, so the tracker injected into the dialog observer is the same instance other UIScope
     * classes receive.
     */
    @JvmStatic
    @UIScope
    @Provides
    fun provideNavigationLifecycleTracker(): NavigationLifecycleTrackerType =
        NavigationLifecycleTracker()

    /**
     * Joins the error-dialog source, the shared navigation tracker, the sync initiator and the
     * error handler. Because the first two are scoped, this observer sees the same instances as
     * the rest of the component.
     */
    @JvmStatic
    @UIScope
    @Provides
    fun provideOfflineSyncDialogObserverUseCase(
        getOfflineSyncErrorDialogUseCase: GetOfflineSyncErrorDialogUseCaseType,
        navigationLifecycleTracker: NavigationLifecycleTrackerType,
        offlineModeSyncInitiator: OfflineModeSyncInitiator,
        offlineSyncErrorHandler: OfflineSyncErrorHandlerType
    ): OfflineSyncDialogObserverUseCaseType =
        OfflineSyncDialogObserverUseCase(
            getOfflineSyncErrorDialogUseCase = getOfflineSyncErrorDialogUseCase,
            navigationLifecycleTracker = navigationLifecycleTracker,
            offlineModeSyncInitiator = offlineModeSyncInitiator,
            offlineSyncErrorHandler = offlineSyncErrorHandler
        )
}
