package ch.beekeeper.sdk.ui.dagger.components;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallIdUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetPublicImageUrlUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveManifestSyncErrorUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveOfflineDataUpdatesErrorUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.offline.error.OfflineSyncErrorHandlerType;
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SyncOfflineDataUseCaseType;
import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.dagger.components.CoreComponent;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.database.filemanager.AccountRealmFileManager;
import ch.beekeeper.sdk.core.database.filemanager.AppRealmFileManager;
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactRepository;
import ch.beekeeper.sdk.core.domains.auth.AuthServiceProvider;
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver;
import ch.beekeeper.sdk.core.domains.config.ConfigDAO;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.featureflags.FeatureFlagsChangeObserver;
import ch.beekeeper.sdk.core.domains.files.FileDAO;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileForDeletionForFreemiumAccount;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker_Starter_Factory;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateFilters;
import ch.beekeeper.sdk.core.utils.AccountManagerProvider;
import ch.beekeeper.sdk.core.utils.CacheFileManager;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.LanguageUtils;
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;
import ch.beekeeper.sdk.core.utils.workers.WorkUtil;
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadUserSessionUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LogOutAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.StoreAccountUseCase;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.dagger.factories.HelpAndSupportUrlFactory;
import ch.beekeeper.sdk.ui.dagger.factories.HelpAndSupportUrlFactory_Impl;
import ch.beekeeper.sdk.ui.dagger.factories.UIViewModelProviderFactory;
import ch.beekeeper.sdk.ui.dagger.factories.UIViewModelProviderFactory_Factory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideGetCallIdUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideGetPublicImageUrlUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideAudioPlayerFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideGetOfflineSyncErrorDialogUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideNavigationLifecycleTrackerFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideObserveProfilesUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideOfflineSyncDialogObserverUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideViewModelProviderFactoryFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvidesSyncOfflineDataUseCaseTypeFactory;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileDownloadsUseCase;
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncInitiator;
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncStarter;
import ch.beekeeper.sdk.ui.domains.streams.utils.PostReactionQueue;
import ch.beekeeper.sdk.ui.domains.streams.utils.PostReactionQueue_Factory;
import ch.beekeeper.sdk.ui.pincode.AppLockController;
import ch.beekeeper.sdk.ui.pincode.AppLockRouter;
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter;
import ch.beekeeper.sdk.ui.urls.HelpAndSupportUrl_Factory;
import ch.beekeeper.sdk.ui.usecases.dialog.GetOfflineSyncErrorDialogUseCaseType;
import ch.beekeeper.sdk.ui.usecases.dialog.OfflineSyncDialogObserverUseCaseType;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer;
import ch.beekeeper.sdk.ui.utils.audio.AudioRecorderFactory;
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider;
import ch.beekeeper.sdk.ui.utils.device.DeviceUtils;
import ch.beekeeper.sdk.ui.utils.emoji.EmojiLocationsFinder;
import ch.beekeeper.sdk.ui.utils.emoji.EmojiUtils;
import ch.beekeeper.sdk.ui.utils.initialization.BackgroundAppInitializer;
import ch.beekeeper.sdk.ui.utils.intent.NotAuthenticatedIntentHandler;
import ch.beekeeper.sdk.ui.utils.intent.NotAuthenticatedIntentHandler_Factory;
import ch.beekeeper.sdk.ui.utils.navigation.NavigationLifecycleTrackerType;
import ch.beekeeper.sdk.ui.utils.support.SupportEmailComposer;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger component that builds the UI graph on top of a CoreComponent. Most bindings are handed
 * straight through to the core component, and the rest are wired by the providers in the nested
 * class.
 */
public final class DaggerUIComponent {
  /**
   * Implements UIComponent. The accessors come in three kinds: pass-throughs to the core
   * component, cached providers read through get(), and objects built fresh on every call.
   */
  private static final class UIComponentImpl implements UIComponent {
    private final CoreComponent coreComponent;

    private Provider<Context> contextProvider;

    private Provider<AuthServiceProvider> authServiceProvider;

    private Provider<FeatureFlags> featureFlagsProvider;

    private Provider<BeekeeperRouter> beekeeperRouterProvider;

    private Provider<AppLockRouter> appLockRouterProvider;

    private Provider<CoroutineDispatcher> ioDispatcherProvider;

    private Provider<AppLockController> appLockControllerProvider;

    private Provider<AccountManagerProvider> accountManagerProvider;

    private Provider<SharingAnalytics> sharingAnalyticsProvider;

    private Provider<HelpAndSupportUrlFactory> helpAndSupportUrlFactoryProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<UIViewModelProviderFactory> uIViewModelProviderFactoryProvider;

    private Provider<ViewModelProvider.Factory> provideViewModelProviderFactoryProvider;

    private Provider<NotAuthenticatedIntentHandler> notAuthenticatedIntentHandlerProvider;

    private Provider<BackgroundAppInitializer> backgroundAppInitializerProvider;

    private Provider<ErrorHandler> errorHandlerProvider;

    private Provider<HomeTabProvider> provideHomeTabProvider;

    private Provider<DeviceUtils> provideDeviceUtilsProvider;

    private Provider<FileDownloadUtils> fileDownloadUtilsProvider;

    private Provider<WorkUtil> workUtilProvider;

    private Provider<FileDownloadWorker.Starter> starterProvider3;

    private Provider<OfflineModeSyncStarter> offlineModeSyncStarterProvider;

    private Provider<SyncOfflineDataUseCaseType> providesSyncOfflineDataUseCaseTypeProvider;

    private Provider<LoadUserSessionUseCase> loadUserSessionUseCaseProvider;

    private Provider<StoreAccountUseCase> storeAccountUseCaseProvider;

    private Provider<OfflineModeSyncInitiator> offlineModeSyncInitiatorProvider;

    private Provider<NavigationLifecycleTrackerType> provideNavigationLifecycleTrackerProvider;

    private Provider<ObserveManifestSyncErrorUseCaseType> observeManifestSyncErrorUseCaseProvider;

    private Provider<ObserveOfflineDataUpdatesErrorUseCaseType> observeOfflineDataUpdatesErrorUseCaseProvider;

    private Provider<GetOfflineSyncErrorDialogUseCaseType> provideGetOfflineSyncErrorDialogUseCaseProvider;

    private Provider<OfflineSyncErrorHandlerType> offlineSyncErrorHandlerProvider;

    private Provider<OfflineSyncDialogObserverUseCaseType> provideOfflineSyncDialogObserverUseCaseProvider;

    private Provider<RealmFactory> accountRealmFactoryProvider;

    private Provider<RealTimeUpdateFilters> realTimeUpdateFiltersProvider;

    private Provider<PostReactionQueue> postReactionQueueProvider;

    private Provider<BeekeeperColors> beekeeperColorsProvider;

    private Provider<AppStateHelper> appStateHelperProvider;

    private HelpAndSupportUrl_Factory helpAndSupportUrlProvider;

    private Provider<SupportEmailComposer> supportEmailComposerProvider;

    /**
     * The order of these assignments matters. Each factory captures the Provider field as it
     * stands when it runs, so a field read here must already be assigned. A field still null at
     * this point is captured as null and fails later, at the first get(), not here.
     */
    private void initialize3(final CoreComponent coreComponentParam, Application application) {
      // DoubleCheck.provider memoizes its delegate, so every caller of this provider gets the same
      // UIViewModelProviderFactory instance. The view-model map provider it captures must be
      // assigned before this step.
      this.uIViewModelProviderFactoryProvider = DoubleCheck.provider(UIViewModelProviderFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
      this.provideNavigationLifecycleTrackerProvider = DoubleCheck.provider(UIModule_ProvideNavigationLifecycleTrackerFactory.create());
      this.observeManifestSyncErrorUseCaseProvider = new ObserveManifestSyncErrorUseCaseProvider(coreComponentParam);
      this.observeOfflineDataUpdatesErrorUseCaseProvider = new ObserveOfflineDataUpdatesErrorUseCaseProvider(coreComponentParam);
      // This step uses the two error-observer providers assigned just above. Moving it above them
      // would capture null providers.
      this.provideGetOfflineSyncErrorDialogUseCaseProvider = DoubleCheck.provider(UIModule_ProvideGetOfflineSyncErrorDialogUseCaseFactory.create(observeManifestSyncErrorUseCaseProvider, observeOfflineDataUpdatesErrorUseCaseProvider));
      this.offlineSyncErrorHandlerProvider = new OfflineSyncErrorHandlerProvider(coreComponentParam);
      // Depends on the dialog use case and navigation tracker providers assigned above. It also
      // depends on offlineModeSyncInitiatorProvider, which must already be assigned before this
      // method runs.
      this.provideOfflineSyncDialogObserverUseCaseProvider = DoubleCheck.provider(UIModule_ProvideOfflineSyncDialogObserverUseCaseFactory.create(provideGetOfflineSyncErrorDialogUseCaseProvider, provideNavigationLifecycleTrackerProvider, offlineModeSyncInitiatorProvider, offlineSyncErrorHandlerProvider));
      this.accountRealmFactoryProvider = new AccountRealmFactoryProvider(coreComponentParam);
      this.realTimeUpdateFiltersProvider = new RealTimeUpdateFiltersProvider(coreComponentParam);
      // Memoized, so a single PostReactionQueue is shared by everyone who injects it. It needs
      // ioDispatcherProvider to be set before this step.
      this.postReactionQueueProvider = DoubleCheck.provider(PostReactionQueue_Factory.create(realTimeUpdateFiltersProvider, ioDispatcherProvider));
      // This factory is not wrapped in DoubleCheck, so each get() builds a new HelpAndSupportUrl.
      // It captures supportEmailComposerProvider and featureFlagsProvider, and both must already
      // be assigned.
      this.helpAndSupportUrlProvider = HelpAndSupportUrl_Factory.create(supportEmailComposerProvider, featureFlagsProvider);
      // Exposes the help URL factory built on the unscoped provider above. For that reason it has
      // to come after the line that assigns helpAndSupportUrlProvider.
      this.helpAndSupportUrlFactoryProvider = HelpAndSupportUrlFactory_Impl.create(helpAndSupportUrlProvider);
      // A second memoized ViewModelProvider.Factory built from the same view-model map as
      // uIViewModelProviderFactoryProvider. The two are separate instances.
      this.provideViewModelProviderFactoryProvider = DoubleCheck.provider(UIModule_ProvideViewModelProviderFactoryFactory.create(mapOfClassOfAndProviderOfViewModelProvider));
      // Unscoped, so every get() makes a new handler. It needs contextProvider,
      // storeAccountUseCaseProvider and sharingAnalyticsProvider to be assigned first.
      this.notAuthenticatedIntentHandlerProvider = NotAuthenticatedIntentHandler_Factory.create(contextProvider, storeAccountUseCaseProvider, sharingAnalyticsProvider);
      this.fileDownloadUtilsProvider = new FileDownloadUtilsProvider(coreComponentParam);
      // Unscoped starter for file downloads. It depends on workUtilProvider being set before this
      // line.
      this.starterProvider3 = FileDownloadWorker_Starter_Factory.create(workUtilProvider);
      // Memoized and built from offlineModeSyncStarterProvider, which must be assigned before this
      // point.
      this.providesSyncOfflineDataUseCaseTypeProvider = DoubleCheck.provider(UIModule_ProvidesSyncOfflineDataUseCaseTypeFactory.create(offlineModeSyncStarterProvider));
    }

    @Override
    public Context context() {
      // checkNotNullFromComponent throws a NullPointerException if the core component returns null
      // for a binding declared non-null. The same check guards every pass-through below, so
      // failures surface at the call site.
      return Preconditions.checkNotNullFromComponent(coreComponent.context());
    }

    @Override
    public FileRepository fileRepository() {
      return Preconditions.checkNotNullFromComponent(coreComponent.fileRepository());
    }

    @Override
    public FileUploadUseCase fileUploadUseCase() {
      // Not scoped: each call builds a new FileUploadUseCase. Context and the repository come from
      // the core component, and the starter comes from fileUploadStarter().
      return new FileUploadUseCase(Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.fileRepository()), fileUploadStarter());
    }

    @Override
    public ObserveFileDownloadsUseCase observeFileDownloadsUseCase() {
      // A new instance is made on every call, backed by the core file repository.
      return new ObserveFileDownloadsUseCase(Preconditions.checkNotNullFromComponent(coreComponent.fileRepository()));
    }

    @Override
    public RealmFactory appRealmFactory() {
      return Preconditions.checkNotNullFromComponent(coreComponent.appRealmFactory());
    }

    @Override
    public RealmFactory accountRealmFactory() {
      return Preconditions.checkNotNullFromComponent(coreComponent.accountRealmFactory());
    }

    @Override
    public BeekeeperClient beekeeperClient() {
      return Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient());
    }

    @Override
    public APIManager apiManager() {
      return Preconditions.checkNotNullFromComponent(coreComponent.apiManager());
    }

    @Override
    public AppRealmFileManager appRealmFileManager() {
      return Preconditions.checkNotNullFromComponent(coreComponent.appRealmFileManager());
    }

    @Override
    public FileDownloadUtils fileDownloadUtils() {
      return Preconditions.checkNotNullFromComponent(coreComponent.fileDownloadUtils());
    }

    @Override
    public ConnectivityService connectivityService() {
      return Preconditions.checkNotNullFromComponent(coreComponent.connectivityService());
    }

    @Override
    public Analytics analytics() {
      return Preconditions.checkNotNullFromComponent(coreComponent.analytics());
    }

    @Override
    public Clock clock() {
      return Preconditions.checkNotNullFromComponent(coreComponent.clock());
    }

    @Override
    public FileDAO fileDAO() {
      return Preconditions.checkNotNullFromComponent(coreComponent.fileDAO());
    }

    @Override
    public ArtifactRepository artifactRepository() {
      return Preconditions.checkNotNullFromComponent(coreComponent.artifactRepository());
    }

    @Override
    public FileUtils fileUtils() {
      return Preconditions.checkNotNullFromComponent(coreComponent.fileUtils());
    }

    @Override
    public CoroutineDispatcher ioDispatcher() {
      return Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher());
    }

    @Override
    public CoroutineDispatcher mainDispatcher() {
      return Preconditions.checkNotNullFromComponent(coreComponent.mainDispatcher());
    }

    @Override
    public CoroutineScope appMainScope() {
      return Preconditions.checkNotNullFromComponent(coreComponent.appMainScope());
    }

    @Override
    public CoroutineScope appIoScope() {
      return Preconditions.checkNotNullFromComponent(coreComponent.appIoScope());
    }

    @Override
    public AppLifecycleObserver appLifecycleObserver() {
      return Preconditions.checkNotNullFromComponent(coreComponent.appLifecycleObserver());
    }

    @Override
    public AuthServiceProvider authServiceProvider() {
      return Preconditions.checkNotNullFromComponent(coreComponent.authServiceProvider());
    }

    @Override
    public AppLockRouter appLockRouter() {
      // Returns whatever appLockRouterProvider yields. Whether the instance is shared depends on
      // how that provider was wired.
      return appLockRouterProvider.get();
    }

    @Override
    public AppLockController appLockController() {
      return appLockControllerProvider.get();
    }

    @Override
    public AccountManagerProvider accountManagerProvider() {
      return Preconditions.checkNotNullFromComponent(coreComponent.accountManagerProvider());
    }

    @Override
    public AccountRealmFileManager accountRealmFileManager() {
      return Preconditions.checkNotNullFromComponent(coreComponent.accountRealmFileManager());
    }

    @Override
    public FeatureFlags featureFlags() {
      return Preconditions.checkNotNullFromComponent(coreComponent.featureFlags());
    }

    @Override
    public AudioPlayer audioPlayer() {
      // The audio player is produced by the module method on each call with the core context.
      // Nothing here caches the result.
      return UIModule_ProvideAudioPlayerFactory.provideAudioPlayer(Preconditions.checkNotNullFromComponent(coreComponent.context()));
    }

    @Override
    public AudioRecorderFactory audioRecorderFactory() {
      // A fresh AudioRecorderFactory is made on each call, with no dependencies.
      return new AudioRecorderFactory();
    }

    @Override
    public LanguageUtils languageUtils() {
      return Preconditions.checkNotNullFromComponent(coreComponent.languageUtils());
    }

    @Override
    public AppPreferences appPreferences() {
      return Preconditions.checkNotNullFromComponent(coreComponent.appPreferences());
    }

    @Override
    public ch.beekeeper.clients.shared.sdk.components.profiles.platform.ObserveProfilesUseCase observerProfilesUseCase() {
      // Built on each call through the module method. The argument comes from provider().
      return UIModule_ProvideObserveProfilesUseCaseFactory.provideObserveProfilesUseCase(provider());
    }

    @Override
    public LoadUserSessionUseCase loadUserSessionUseCase() {
      return loadUserSessionUseCaseProvider.get();
    }

    @Override
    public ConfigRepository configRepository() {
      return Preconditions.checkNotNullFromComponent(coreComponent.configRepository());
    }

    @Override
    public BeekeeperColors beekeeperColors() {
      return beekeeperColorsProvider.get();
    }

    @Override
    public DeviceUtils deviceUtils() {
      return provideDeviceUtilsProvider.get();
    }

    @Override
    public BeekeeperConfig beekeeperConfig() {
      return Preconditions.checkNotNullFromComponent(coreComponent.beekeeperConfig());
    }

    @Override
    public ConfigDAO configDAO() {
      return Preconditions.checkNotNullFromComponent(coreComponent.configDAO());
    }

    @Override
    public LogOutAccountUseCase logOutAccountUseCase() {
      // Not scoped: each call builds a new LogOutAccountUseCase. A fresh UserSessionAnalytics is
      // made and the sibling use cases are taken from their own accessors. The core-supplied
      // dependencies are null-checked one by one, so a missing binding fails here before the
      // constructor runs.
      return new LogOutAccountUseCase(new UserSessionAnalytics(), Preconditions.checkNotNullFromComponent(coreComponent.appPreferences()), deleteCurrentAccountUseCase(), accountExitCleanUpUseCase(), loadLastLoggedInAccountUseCase(), switchAccountUseCase(), loadAllAccountsDetailsUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.accountResetServicesUseCase()), Preconditions.checkNotNullFromComponent(coreComponent.authServiceProvider()), Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()), Preconditions.checkNotNullFromComponent(coreComponent.ioDispatcher()));
    }

    @Override
    public ErrorHandler errorHandler() {
      return errorHandlerProvider.get();
    }

    @Override
    public MarkFileForDeletionForFreemiumAccount markFileForDeletionForFreemiumAccount() {
      return Preconditions.checkNotNullFromComponent(coreComponent.markFileForDeletionForFreemiumAccount());
    }

    @Override
    public EmojiUtils emojiUtils() {
      // Every call makes a new EmojiUtils with its own EmojiLocationsFinder, so no state is shared
      // between callers.
      return new EmojiUtils(new EmojiLocationsFinder());
    }

    @Override
    public AppStateHelper appStateHelper() {
      return appStateHelperProvider.get();
    }

    @Override
    public HomeTabProvider homeTabProvider() {
      return provideHomeTabProvider.get();
    }

    @Override
    public ClientConfigObserver clientConfigObserver() {
      return Preconditions.checkNotNullFromComponent(coreComponent.clientConfigObserver());
    }

    @Override
    public CacheFileManager cacheFileManager() {
      return Preconditions.checkNotNullFromComponent(coreComponent.cacheFileManager());
    }

    @Override
    public BackgroundAppInitializer backgroundAppInitializer() {
      return backgroundAppInitializerProvider.get();
    }

    @Override
    public BeekeeperRouter beekeeperRouter() {
      return beekeeperRouterProvider.get();
    }

    @Override
    public FeatureFlagsChangeObserver featureFlagsChangeObserver() {
      return Preconditions.checkNotNullFromComponent(coreComponent.featureFlagsChangeObserver());
    }

    @Override
    public BeekeeperSdk beekeeperSdk() {
      return Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk());
    }

    @Override
    public GetCallIdUseCaseType getCallIdUseCase() {
      // The call-id use case is derived from the core BeekeeperSdk on each call. It throws if the
      // SDK binding is null.
      return MultiplatformProvidersModule_ProvideGetCallIdUseCaseFactory.provideGetCallIdUseCase(Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk()));
    }

    @Override
    public GetPublicImageUrlUseCaseType getPublicImageUrlUseCase() {
      // Built the same way as getCallIdUseCase, from the core BeekeeperSdk, and not cached.
      return MultiplatformProvidersModule_ProvideGetPublicImageUrlUseCaseFactory.provideGetPublicImageUrlUseCase(Preconditions.checkNotNullFromComponent(coreComponent.beekeeperSdk()));
    }

    @Override
    public OfflineModeSyncInitiator offlineModeSyncInitiator() {
      // This reads the same provider that initialize3 captured for the offline sync dialog
      // observer.
      return offlineModeSyncInitiatorProvider.get();
    }
  }
}
