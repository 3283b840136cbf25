package ch.beekeeper.sdk.ui.dagger.components;

import android.app.Application;
import android.content.Context;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType;
import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.PendoWrapper;
import ch.beekeeper.sdk.core.analytics.domains.PinCodeAnalytics_Factory;
import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics_Factory;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.dagger.components.CoreComponent;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.database.filemanager.AccountRealmFileManager;
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.config.usecases.FetchClientConfigUseCase;
import ch.beekeeper.sdk.core.domains.config.usecases.FetchClientConfigUseCase_Factory;
import ch.beekeeper.sdk.core.domains.config.usecases.GetClientConfigFromCacheUseCase;
import ch.beekeeper.sdk.core.domains.config.usecases.GetClientConfigFromCacheUseCase_Factory;
import ch.beekeeper.sdk.core.domains.config.usecases.StoreClientConfigUseCase_Factory;
import ch.beekeeper.sdk.core.domains.featureflags.FeatureFlagsChangeObserver;
import ch.beekeeper.sdk.core.domains.offline.OfflineDataSyncExecutor;
import ch.beekeeper.sdk.core.domains.offline.OfflineManifestSyncExecutor;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.domains.streams.posts.PostDAO;
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository;
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository_Factory;
import ch.beekeeper.sdk.core.domains.streams.posts.PostServiceProvider;
import ch.beekeeper.sdk.core.domains.streams.posts.usecases.CleanTemporaryPostReactionsUseCase;
import ch.beekeeper.sdk.core.domains.streams.posts.usecases.CleanTemporaryPostReactionsUseCase_Factory;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.network.DataFetchRetrier;
import ch.beekeeper.sdk.core.network.DataFetchRetrier_Factory;
import ch.beekeeper.sdk.core.network.NetworkConfigUpdater;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.utils.AccountManagerProvider;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;
import ch.beekeeper.sdk.core.utils.workers.JobServiceUtil;
import ch.beekeeper.sdk.core.utils.workers.JobServiceUtil_Factory;
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.AccountExitCleanUpUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.AccountExitCleanUpUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.CleanAccountNotificationsAndChannelsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.CleanAccountNotificationsAndChannelsUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.ExtractCredentialsBundleFromAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.ExtractCredentialsBundleFromAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.GetAccountByUserIdUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.GetAccountByUserIdUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.GetAccountSessionDetailsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.GetAccountSessionDetailsUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.InitAnalyticsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.InitAnalyticsUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountsDetailsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountsDetailsUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadLastLoggedInAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadLastLoggedInAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadUserSessionUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadUserSessionUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.MigrateCustomAppAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.MigrateCustomAppAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.MigrateLegacyLoggedInAccountsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.MigrateLegacyLoggedInAccountsUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.RequestNewCredentialsUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.StoreAccountUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.TrackAppResumedUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.TrackMultiLoginAppLoadedUseCase_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.UpdateAccountCredentialsUseCase_Factory;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.config.BeekeeperColors_Factory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideCleanUpDatabaseForLoggedOutUserUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideCleanUpDatabaseForSwitchedUserUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideGetCallServiceConfigurationUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideGetCallTokenUseCaseFactory;
import ch.beekeeper.sdk.ui.dagger.modules.MultiplatformProvidersModule_ProvideStreamsSyncServiceTypeFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideAppLockStorageFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideDeviceBiometricsFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideDeviceUtilsFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideHomeTabProviderFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideResourceUtilsFactory;
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncInitiator;
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncInitiator_Factory;
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncManager;
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncManager_Factory;
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncStarter;
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncStarter_Factory;
import ch.beekeeper.sdk.ui.domains.offline.ServiceWorkerInstaller_Factory;
import ch.beekeeper.sdk.ui.domains.offline.workers.PeriodicOfflineModeWorker_Starter_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetTenantFQDNUseCase;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetTenantFQDNUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.videocall.VideoCallManager_Factory;
import ch.beekeeper.sdk.ui.pincode.AppLockController;
import ch.beekeeper.sdk.ui.pincode.AppLockController_Factory;
import ch.beekeeper.sdk.ui.pincode.AppLockRouter;
import ch.beekeeper.sdk.ui.pincode.AppLockRouter_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.DynamicShortcutsHandler;
import ch.beekeeper.sdk.ui.pushnotifications.DynamicShortcutsHandler_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.NotificationPermissionPreferenceEditor;
import ch.beekeeper.sdk.ui.pushnotifications.NotificationPermissionPreferenceEditor_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.NotificationPermissionRepository;
import ch.beekeeper.sdk.ui.pushnotifications.NotificationPermissionRepository_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationChannels_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationCleaner_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHelper_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationPublisher_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationStorage_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationTokenManager_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.UpdateNotificationPublisherQueue_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.usecases.GetNotificationSubTextUseCase_Factory;
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter;
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter_Factory;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;
import ch.beekeeper.sdk.ui.utils.AppStateHelper_Factory;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;
import ch.beekeeper.sdk.ui.utils.ErrorHandler_Factory;
import ch.beekeeper.sdk.ui.utils.initialization.BackgroundAppInitializer;
import ch.beekeeper.sdk.ui.utils.initialization.BackgroundAppInitializer_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger component that builds the UI layer's object graph on top of a CoreComponent and the
 * running Application.
 */
public final class DaggerUIComponent {

  /**
   * Component implementation. Every field is a Provider, not an instance, so nothing is built
   * until get() is called. Providers wrapped in DoubleCheck hand out one cached instance for the
   * life of this component. Unwrapped factory providers build a new object on every get().
   */
  private static final class UIComponentImpl implements UIComponent {
    /**
     * Delegates to the core component on every get(). Whether the Context is shared is decided
     * there, not here.
     */
    private Provider<Context> contextProvider;

    private Provider<FeatureFlags> featureFlagsProvider;

    private Provider<AccountManagerProvider> accountManagerProvider;

    private Provider<CoroutineDispatcher> ioDispatcherProvider;

    /**
     * Unscoped, so each consumer that asks for it gets its own instance built from the same three
     * inputs.
     */
    private Provider<GetAccountByUserIdUseCase> getAccountByUserIdUseCaseProvider;

    /**
     * App-wide IO scope from the core component. Shared by several singletons below, so their
     * coroutines live as long as that scope, not as long as any one screen.
     */
    private Provider<CoroutineScope> appIoScopeProvider;

    private Provider<Analytics> analyticsProvider;

    /**
     * Scoped: the pin-code lock state must be one object, because the router, account clean-up and
     * analytics setup all read it.
     */
    private Provider<AppLockController> appLockControllerProvider;

    private Provider<AppLockRouter> appLockRouterProvider;

    /**
     * Set from the Application passed to initialize, not from the core component, so it holds
     * exactly that instance on every get().
     */
    private Provider<Application> applicationProvider;

    private Provider<ClientConfigObserver> clientConfigObserverProvider;

    private Provider<BeekeeperColors> beekeeperColorsProvider;

    private Provider<PendoWrapper> pendoWrapperProvider;

    private Provider<NetworkConfigUpdater> networkConfigUpdaterProvider;

    private Provider<AppStateHelper> appStateHelperProvider;

    private Provider<PostDAO> postDAOProvider;

    private Provider<PostServiceProvider> postServiceProvider;

    /**
     * Unscoped, so each get() builds a new repository over the shared DAO and service providers.
     */
    private Provider<PostRepository> postRepositoryProvider;

    private Provider<CleanTemporaryPostReactionsUseCase>
        cleanTemporaryPostReactionsUseCaseProvider;

    private Provider<FeatureFlagsChangeObserver> featureFlagsChangeObserverProvider;

    private Provider<ConnectivityService> connectivityServiceProvider;

    private Provider<Clock> clockProvider;

    private Provider<JobServiceUtil> jobServiceUtilProvider;

    private Provider<OfflineManifestSyncExecutor> offlineManifestSyncExecutorProvider;

    private Provider<OfflineDataSyncExecutor> offlineDataSyncExecutorProvider;

    private Provider<AppLifecycleObserver> appLifecycleObserverProvider;

    private Provider<OfflineModeSyncStarter> offlineModeSyncStarterProvider;

    private Provider<BeekeeperSdk> beekeeperSdkProvider;

    /**
     * Comes from the core component, which keeps any sharing rules for this performance service.
     */
    private Provider<PerformanceTrackingServiceType>
        performanceTrackingServiceProvider;

    private Provider<CoroutineScope> appMainScopeProvider;

    private Provider<OfflineModeSyncInitiator> offlineModeSyncInitiatorProvider;

    /**
     * Main-thread dispatcher. Only the service-worker installer takes it directly; other
     * main-thread work goes through appMainScopeProvider.
     */
    private Provider<CoroutineDispatcher> mainDispatcherProvider;

    private Provider<ExtractCredentialsBundleFromAccountUseCase>
        extractCredentialsBundleFromAccountUseCaseProvider;

    private Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider;

    /**
     * Scoped, so only one manager observes feature-flag changes and schedules offline sync. A
     * second instance would register a second observer.
     */
    private Provider<OfflineModeSyncManager> offlineModeSyncManagerProvider;

    /**
     * Scoped. It runs on the shared IO scope, and a single instance keeps its start-up work in one
     * place.
     */
    private Provider<BackgroundAppInitializer> backgroundAppInitializerProvider;

    private Provider<BeekeeperRouter> beekeeperRouterProvider;

    private Provider<ErrorHandler> errorHandlerProvider;

    /**
     * Realm factory for app-level data. Notification storage is built on it, so notification
     * records use this database and not a per-account one.
     */
    private Provider<RealmFactory> appRealmFactoryProvider;

    private Provider<DynamicShortcutsHandler> dynamicShortcutsHandlerProvider;

    private Provider<NotificationPermissionPreferenceEditor>
        notificationPermissionPreferenceEditorProvider;

    private Provider<NotificationPermissionRepository>
        notificationPermissionRepositoryProvider;

    /**
     * Core configuration. The custom-app migration takes it twice, once for each of its two config
     * parameters.
     */
    private Provider<BeekeeperConfig> beekeeperConfigProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

    private Provider<GetTenantFQDNUseCase> getTenantFQDNUseCaseProvider;

    private Provider<ConfigRepository> configRepositoryProvider;

    private Provider<BeekeeperClient> beekeeperClientProvider;

    private Provider<FetchClientConfigUseCase> fetchClientConfigUseCaseProvider;

    private Provider<MigrateCustomAppAccountUseCase>
        migrateCustomAppAccountUseCaseProvider;

    private Provider<GetClientConfigFromCacheUseCase> getClientConfigFromCacheUseCaseProvider;

    private Provider<MigrateLegacyLoggedInAccountsUseCase>
        migrateLegacyLoggedInAccountsUseCaseProvider;

    private Provider<LoadLastLoggedInAccountUseCase> loadLastLoggedInAccountUseCaseProvider;

    private Provider<GetAccountSessionDetailsUseCase>
        getAccountSessionDetailsUseCaseProvider;

    private Provider<AccountRealmFileManager> accountRealmFileManagerProvider;

    private Provider<CleanAccountNotificationsAndChannelsUseCase>
        cleanAccountNotificationsAndChannelsUseCaseProvider;

    private Provider<AccountExitCleanUpUseCase> accountExitCleanUpUseCaseProvider;

    private Provider<InitAnalyticsUseCase> initAnalyticsUseCaseProvider;

    /**
     * Scoped, so every caller shares one session loader and one single-thread dispatcher for
     * session work.
     */
    private Provider<LoadUserSessionUseCase> loadUserSessionUseCaseProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    /**
     * Generic over Set<String>. The profile lookup below expects it with this type argument.
     */
    private Provider<DataFetchRetrier<Set<String>>> dataFetchRetrierProvider;

    // Wires the component's providers from the core component and the application.
    private void initialize(final CoreComponent coreComponentParam,
        final Application applicationParam) {
      // Assigned first because biometrics, colors, notification and account factories below all
      // take the context.
      this.contextProvider = new ContextProvider(coreComponentParam);
      // Scoped so the biometric helper is built once from the context and shared by the lock
      // controller.
      this.provideDeviceBiometricsProvider = DoubleCheck.provider(UIModule_ProvideDeviceBiometricsFactory.create(contextProvider));
      this.featureFlagsProvider = new FeatureFlagsProvider(coreComponentParam);
      this.sessionManagerProvider = new SessionManagerProvider(coreComponentParam);
      this.accountManagerProvider = new AccountManagerProviderProvider(coreComponentParam);
      this.tokenEncrypterProvider = new TokenEncrypterProvider(coreComponentParam);
      this.ioDispatcherProvider = new IoDispatcherProvider(coreComponentParam);
      // Needs accountManagerProvider and ioDispatcherProvider, so it must come after both
      // assignments above.
      this.getAccountByUserIdUseCaseProvider = GetAccountByUserIdUseCase_Factory.create(accountManagerProvider, contextProvider, ioDispatcherProvider);
      // Depends on the account lookup just above. Keep it after that line.
      this.updateAccountCredentialsUseCaseProvider = UpdateAccountCredentialsUseCase_Factory.create(sessionManagerProvider, accountManagerProvider, tokenEncrypterProvider, getAccountByUserIdUseCaseProvider, ioDispatcherProvider);
      this.appIoScopeProvider = new AppIoScopeProvider(coreComponentParam);
      // The lock storage updates stored credentials through the use case above, on the app IO
      // scope, so that use case must exist first.
      this.provideAppLockStorageProvider = DoubleCheck.provider(UIModule_ProvideAppLockStorageFactory.create(contextProvider, featureFlagsProvider, updateAccountCredentialsUseCaseProvider, appIoScopeProvider, sessionManagerProvider));
      this.analyticsProvider = new AnalyticsProvider(coreComponentParam);
      // PinCodeAnalytics_Factory.create() is passed inline, so the controller gets its own
      // unscoped factory, not one shared from a field.
      this.appLockControllerProvider = DoubleCheck.provider(AppLockController_Factory.create(provideDeviceBiometricsProvider, provideAppLockStorageProvider, PinCodeAnalytics_Factory.create(), analyticsProvider));
      // The router wraps the scoped controller, so the router and the controller share one lock
      // state.
      this.appLockRouterProvider = DoubleCheck.provider(AppLockRouter_Factory.create(appLockControllerProvider));
      // The Application is known only at initialize time, so it is wrapped as a fixed instance,
      // not fetched from the core component.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.clientConfigObserverProvider = new ClientConfigObserverProvider(coreComponentParam);
      this.userPreferencesProvider = new UserPreferencesProvider(coreComponentParam);
      // Colors read user preferences, so the preferences provider is assigned on the line above.
      this.beekeeperColorsProvider = DoubleCheck.provider(BeekeeperColors_Factory.create(contextProvider, userPreferencesProvider));
      this.pendoWrapperProvider = new PendoWrapperProvider(coreComponentParam);
      this.networkConfigUpdaterProvider = new NetworkConfigUpdaterProvider(coreComponentParam);
      // App state helper gathers config, session, colors, analytics and credential updates. All
      // eleven inputs must already be assigned, so this line comes after the colors, Pendo and
      // network config providers.
      this.appStateHelperProvider = DoubleCheck.provider(AppStateHelper_Factory.create(applicationProvider, featureFlagsProvider, clientConfigObserverProvider, sessionManagerProvider, userPreferencesProvider, beekeeperColorsProvider, analyticsProvider, pendoWrapperProvider, updateAccountCredentialsUseCaseProvider, networkConfigUpdaterProvider, appIoScopeProvider));
      this.versionUpgradeActionsExecutorProvider = new VersionUpgradeActionsExecutorProvider(coreComponentParam);
      this.postDAOProvider = new PostDAOProvider(coreComponentParam);
      this.postServiceProvider = new PostServiceProviderProvider(coreComponentParam);
      // Repository over the core DAO and post service. It feeds only the reaction clean-up below.
      this.postRepositoryProvider = PostRepository_Factory.create(postDAOProvider, postServiceProvider);
      // Clean-up of temporary post reactions. Used by the background initializer on line 321.
      this.cleanTemporaryPostReactionsUseCaseProvider = CleanTemporaryPostReactionsUseCase_Factory.create(postRepositoryProvider, ioDispatcherProvider);
      this.featureFlagsChangeObserverProvider = new FeatureFlagsChangeObserverProvider(coreComponentParam);
      this.purgeOfflineManifestsDataUseCaseProvider = new PurgeOfflineManifestsDataUseCaseProvider(coreComponentParam);
      this.connectivityServiceProvider = new ConnectivityServiceProvider(coreComponentParam);
      this.clockProvider = new ClockProvider(coreComponentParam);
      // Unscoped job helper over the context. The offline sync starter gets a new one per get().
      this.jobServiceUtilProvider = JobServiceUtil_Factory.create(contextProvider);
      this.workUtilProvider = new WorkUtilProvider(coreComponentParam);
      this.offlineManifestSyncExecutorProvider = new OfflineManifestSyncExecutorProvider(coreComponentParam);
      this.offlineDataSyncExecutorProvider = new OfflineDataSyncExecutorProvider(coreComponentParam);
      this.appLifecycleObserverProvider = new AppLifecycleObserverProvider(coreComponentParam);
      // Offline sync starter. It needs the work utilities, connectivity, flags, both sync
      // executors and lifecycle, all assigned in lines 302 to 308.
      this.offlineModeSyncStarterProvider = OfflineModeSyncStarter_Factory.create(jobServiceUtilProvider, workUtilProvider, connectivityServiceProvider, featureFlagsProvider, offlineManifestSyncExecutorProvider, offlineDataSyncExecutorProvider, appLifecycleObserverProvider);
      this.beekeeperSdkProvider = new BeekeeperSdkProvider(coreComponentParam);
      // Streams sync service type comes from the shared SDK, so beekeeperSdkProvider must be set
      // one line above.
      this.provideStreamsSyncServiceTypeProvider = MultiplatformProvidersModule_ProvideStreamsSyncServiceTypeFactory.create(beekeeperSdkProvider);
      this.performanceTrackingServiceProvider = new PerformanceTrackingServiceProvider(coreComponentParam);
      this.appMainScopeProvider = new AppMainScopeProvider(coreComponentParam);
      // Scoped initiator. It takes both the main and the IO app scopes, so the main scope is
      // assigned on line 313, just before it.
      this.offlineModeSyncInitiatorProvider = DoubleCheck.provider(OfflineModeSyncInitiator_Factory.create(contextProvider, sessionManagerProvider, featureFlagsProvider, userPreferencesProvider, beekeeperColorsProvider, connectivityServiceProvider, clockProvider, offlineModeSyncStarterProvider, provideStreamsSyncServiceTypeProvider, performanceTrackingServiceProvider, appMainScopeProvider, appIoScopeProvider));
      this.mainDispatcherProvider = new MainDispatcherProvider(coreComponentParam);
      // Installer runs on the main dispatcher and main scope, so mainDispatcherProvider is
      // assigned on the line before.
      this.serviceWorkerInstallerProvider = DoubleCheck.provider(ServiceWorkerInstaller_Factory.create(contextProvider, featureFlagsProvider, sessionManagerProvider, connectivityServiceProvider, userPreferencesProvider, beekeeperColorsProvider, mainDispatcherProvider, appMainScopeProvider));
      // Periodic worker starter. It depends only on the work utilities and flags.
      this.starterProvider = PeriodicOfflineModeWorker_Starter_Factory.create(workUtilProvider, featureFlagsProvider);
      this.extractCredentialsBundleFromAccountUseCaseProvider = ExtractCredentialsBundleFromAccountUseCase_Factory.create(tokenEncrypterProvider, accountManagerProvider);
      // Loads details of all stored accounts. It reuses the credentials extractor from the line
      // above.
      this.loadAllAccountsDetailsUseCaseProvider = LoadAllAccountsDetailsUseCase_Factory.create(accountManagerProvider, extractCredentialsBundleFromAccountUseCaseProvider, contextProvider, ioDispatcherProvider);
      // The sync manager pulls in the initiator, installer, periodic starter and account loader,
      // so all four must be assigned above it.
      this.offlineModeSyncManagerProvider = DoubleCheck.provider(OfflineModeSyncManager_Factory.create(featureFlagsProvider, featureFlagsChangeObserverProvider, purgeOfflineManifestsDataUseCaseProvider, sessionManagerProvider, offlineModeSyncInitiatorProvider, serviceWorkerInstallerProvider, starterProvider, loadAllAccountsDetailsUseCaseProvider, clockProvider, appIoScopeProvider));
      // Background initializer. It runs version-upgrade actions, reaction clean-up and the offline
      // sync manager on the IO scope.
      this.backgroundAppInitializerProvider = DoubleCheck.provider(BackgroundAppInitializer_Factory.create(appIoScopeProvider, versionUpgradeActionsExecutorProvider, cleanTemporaryPostReactionsUseCaseProvider, offlineModeSyncManagerProvider));
      this.beekeeperRouterProvider = DoubleCheck.provider(BeekeeperRouter_Factory.create(sessionManagerProvider));
      this.provideDeviceUtilsProvider = DoubleCheck.provider(UIModule_ProvideDeviceUtilsFactory.create(contextProvider));
      this.errorHandlerProvider = DoubleCheck.provider(ErrorHandler_Factory.create(connectivityServiceProvider));
      this.provideHomeTabProvider = DoubleCheck.provider(UIModule_ProvideHomeTabProviderFactory.create(featureFlagsProvider));
      this.appRealmFactoryProvider = new AppRealmFactoryProvider(coreComponentParam);
      // Notification storage is unscoped, but the same provider object is shared by channels,
      // cleaner, queue and handler.
      this.pushNotificationStorageProvider = PushNotificationStorage_Factory.create(appRealmFactoryProvider);
      // Channels need the storage, so storage is assigned first.
      this.pushNotificationChannelsProvider = PushNotificationChannels_Factory.create(contextProvider, pushNotificationStorageProvider);
      this.pushNotificationHelperProvider = DoubleCheck.provider(PushNotificationHelper_Factory.create(contextProvider));
      // Shortcuts use the scoped notification helper from the line above.
      this.dynamicShortcutsHandlerProvider = DynamicShortcutsHandler_Factory.create(contextProvider, pushNotificationHelperProvider);
      // The cleaner depends on channels, storage and shortcuts. It must follow lines 327 to 330.
      this.pushNotificationCleanerProvider = DoubleCheck.provider(PushNotificationCleaner_Factory.create(contextProvider, pushNotificationChannelsProvider, pushNotificationStorageProvider, dynamicShortcutsHandlerProvider));
      this.notificationPermissionPreferenceEditorProvider = DoubleCheck.provider(NotificationPermissionPreferenceEditor_Factory.create(contextProvider));
      // Permission repository is scoped and stamps times with the shared clock.
      this.notificationPermissionRepositoryProvider = DoubleCheck.provider(NotificationPermissionRepository_Factory.create(notificationPermissionPreferenceEditorProvider, clockProvider));
      // Call token and call service configuration both come from the shared SDK.
      this.provideGetCallTokenUseCaseProvider = MultiplatformProvidersModule_ProvideGetCallTokenUseCaseFactory.create(beekeeperSdkProvider);
      this.provideGetCallServiceConfigurationUseCaseProvider = MultiplatformProvidersModule_ProvideGetCallServiceConfigurationUseCaseFactory.create(beekeeperSdkProvider);
      this.beekeeperConfigProvider = new BeekeeperConfigProvider(coreComponentParam);
      this.appPreferencesProvider = new AppPreferencesProvider(coreComponentParam);
      this.pushNotificationsServiceProvider = new PushNotificationsServiceProviderProvider(coreComponentParam);
      this.schedulerProvider = new SchedulerProviderProvider(coreComponentParam);
      // Token manager is unscoped, so the video call manager and the session loader each get their
      // own instance.
      this.pushNotificationTokenManagerProvider = PushNotificationTokenManager_Factory.create(contextProvider, appPreferencesProvider, sessionManagerProvider, pushNotificationsServiceProvider, schedulerProvider);
      // Scoped video call manager. It uses the token manager, notification helper and call use
      // cases built just above.
      this.videoCallManagerProvider = DoubleCheck.provider(VideoCallManager_Factory.create(applicationProvider, provideGetCallTokenUseCaseProvider, provideGetCallServiceConfigurationUseCaseProvider, featureFlagsProvider, sessionManagerProvider, pushNotificationHelperProvider, beekeeperConfigProvider, pushNotificationTokenManagerProvider, ioDispatcherProvider));
      this.userRepositoryProvider = new UserRepositoryProvider(coreComponentParam);
      this.getCurrentUserUseCaseProvider = GetCurrentUserUseCase_Factory.create(userRepositoryProvider);
      this.configRepositoryProvider = new ConfigRepositoryProvider(coreComponentParam);
      this.getTenantFQDNUseCaseProvider = GetTenantFQDNUseCase_Factory.create(configRepositoryProvider);
      this.beekeeperClientProvider = new BeekeeperClientProvider(coreComponentParam);
      // Requests fresh credentials through the core client on the IO dispatcher.
      this.requestNewCredentialsUseCaseProvider = RequestNewCredentialsUseCase_Factory.create(beekeeperClientProvider, ioDispatcherProvider);
      this.fetchClientConfigUseCaseProvider = FetchClientConfigUseCase_Factory.create(configRepositoryProvider, userRepositoryProvider, ioDispatcherProvider);
      // Storing an account first fetches the client config, so the fetch use case is set on the
      // line above.
      this.storeAccountUseCaseProvider = StoreAccountUseCase_Factory.create(fetchClientConfigUseCaseProvider, tokenEncrypterProvider, accountManagerProvider, clockProvider, contextProvider, ioDispatcherProvider);
      // beekeeperConfigProvider appears twice on purpose, once for each config parameter of the
      // migration use case.
      this.migrateCustomAppAccountUseCaseProvider = MigrateCustomAppAccountUseCase_Factory.create(beekeeperConfigProvider, appPreferencesProvider, accountManagerProvider, requestNewCredentialsUseCaseProvider, extractCredentialsBundleFromAccountUseCaseProvider, storeAccountUseCaseProvider, contextProvider, beekeeperConfigProvider, sessionManagerProvider, ioDispatcherProvider);
      this.storeClientConfigUseCaseProvider = StoreClientConfigUseCase_Factory.create(configRepositoryProvider, ioDispatcherProvider);
      this.getClientConfigFromCacheUseCaseProvider = GetClientConfigFromCacheUseCase_Factory.create(configRepositoryProvider, ioDispatcherProvider);
      // Legacy migration stores accounts through the store use case built earlier.
      this.migrateLegacyLoggedInAccountsUseCaseProvider = MigrateLegacyLoggedInAccountsUseCase_Factory.create(storeAccountUseCaseProvider, accountManagerProvider, appPreferencesProvider, extractCredentialsBundleFromAccountUseCaseProvider, contextProvider, ioDispatcherProvider);
      // Loading the last account may run the legacy migration first, so that migration is assigned
      // just before.
      this.loadLastLoggedInAccountUseCaseProvider = LoadLastLoggedInAccountUseCase_Factory.create(accountManagerProvider, migrateLegacyLoggedInAccountsUseCaseProvider, extractCredentialsBundleFromAccountUseCaseProvider, contextProvider, ioDispatcherProvider);
      this.singleThreadDispatcherProvider = new SingleThreadDispatcherProvider(coreComponentParam);
      // Session details are resolved on the single-thread dispatcher from the previous line. This
      // keeps session reads in order.
      this.getAccountSessionDetailsUseCaseProvider = GetAccountSessionDetailsUseCase_Factory.create(getClientConfigFromCacheUseCaseProvider, loadLastLoggedInAccountUseCaseProvider, getAccountByUserIdUseCaseProvider, extractCredentialsBundleFromAccountUseCaseProvider, fetchClientConfigUseCaseProvider, sessionManagerProvider, singleThreadDispatcherProvider);
      this.accountRealmFileManagerProvider = new AccountRealmFileManagerProvider(coreComponentParam);
      // Clearing account notifications needs the cleaner from line 331 and the account loader from
      // line 319.
      this.cleanAccountNotificationsAndChannelsUseCaseProvider = CleanAccountNotificationsAndChannelsUseCase_Factory.create(loadAllAccountsDetailsUseCaseProvider, pushNotificationCleanerProvider, ioDispatcherProvider);
      this.provideCleanUpDatabaseForLoggedOutUserUseCaseProvider = MultiplatformProvidersModule_ProvideCleanUpDatabaseForLoggedOutUserUseCaseFactory.create(beekeeperSdkProvider);
      this.provideCleanUpDatabaseForSwitchedUserUseCaseProvider = MultiplatformProvidersModule_ProvideCleanUpDatabaseForSwitchedUserUseCaseFactory.create(beekeeperSdkProvider);
      // Account exit clean-up touches the lock, preferences, Realm files, notifications,
      // permissions, both database clean-ups and video calls. Every one of these providers must be
      // assigned before this line.
      this.accountExitCleanUpUseCaseProvider = AccountExitCleanUpUseCase_Factory.create(contextProvider, appLockControllerProvider, userPreferencesProvider, featureFlagsProvider, analyticsProvider, accountRealmFileManagerProvider, cleanAccountNotificationsAndChannelsUseCaseProvider, notificationPermissionRepositoryProvider, provideCleanUpDatabaseForLoggedOutUserUseCaseProvider, provideCleanUpDatabaseForSwitchedUserUseCaseProvider, loadAllAccountsDetailsUseCaseProvider, videoCallManagerProvider, ioDispatcherProvider);
      // A new UserSessionAnalytics factory is created here and again on the next line, so the two
      // tracking use cases do not share one.
      this.trackMultiLoginAppLoadedUseCaseProvider = TrackMultiLoginAppLoadedUseCase_Factory.create(loadAllAccountsDetailsUseCaseProvider, appPreferencesProvider, featureFlagsProvider, UserSessionAnalytics_Factory.create(), singleThreadDispatcherProvider);
      this.trackAppResumedUseCaseProvider = TrackAppResumedUseCase_Factory.create(loadAllAccountsDetailsUseCaseProvider, appPreferencesProvider, UserSessionAnalytics_Factory.create(), pushNotificationChannelsProvider, contextProvider, ioDispatcherProvider);
      // Analytics setup reads the lock controller, so both use the same scoped lock state.
      this.initAnalyticsUseCaseProvider = InitAnalyticsUseCase_Factory.create(beekeeperConfigProvider, analyticsProvider, contextProvider, featureFlagsProvider, getCurrentUserUseCaseProvider, getClientConfigFromCacheUseCaseProvider, sessionManagerProvider, appLockControllerProvider, ioDispatcherProvider);
      // Session loader joins most of the account use cases. It must stay after every provider it
      // lists, up to line 364.
      this.loadUserSessionUseCaseProvider = DoubleCheck.provider(LoadUserSessionUseCase_Factory.create(getCurrentUserUseCaseProvider, getTenantFQDNUseCaseProvider, migrateCustomAppAccountUseCaseProvider, storeClientConfigUseCaseProvider, getAccountSessionDetailsUseCaseProvider, accountExitCleanUpUseCaseProvider, trackMultiLoginAppLoadedUseCaseProvider, trackAppResumedUseCaseProvider, initAnalyticsUseCaseProvider, pushNotificationTokenManagerProvider, userPreferencesProvider, sessionManagerProvider, pushNotificationChannelsProvider, videoCallManagerProvider, singleThreadDispatcherProvider));
      this.profileRepositoryProvider = new ProfileRepositoryProvider(coreComponentParam);
      // Unscoped retrier. It retries on the scheduler when connectivity allows, on the app main
      // scope.
      this.dataFetchRetrierProvider = DataFetchRetrier_Factory.create(schedulerProvider, connectivityServiceProvider, appMainScopeProvider);
      // Profile lookup uses the retrier typed for Set<String> from the line above.
      this.simpleProfileLookupUseCaseProvider = SimpleProfileLookupUseCase_Factory.create(profileRepositoryProvider, schedulerProvider, dataFetchRetrierProvider);
      // The publisher builds a new subtext use case factory inline. Everything else it uses is
      // shared.
      this.pushNotificationPublisherProvider = DoubleCheck.provider(PushNotificationPublisher_Factory.create(contextProvider, beekeeperColorsProvider, pushNotificationHelperProvider, loadAllAccountsDetailsUseCaseProvider, pushNotificationChannelsProvider, dynamicShortcutsHandlerProvider, GetNotificationSubTextUseCase_Factory.create(), beekeeperConfigProvider));
      // The queue updates notifications from storage through the scoped publisher on the IO
      // dispatcher.
      this.updateNotificationPublisherQueueProvider = DoubleCheck.provider(UpdateNotificationPublisherQueue_Factory.create(pushNotificationStorageProvider, pushNotificationPublisherProvider, ioDispatcherProvider));
      // Handler shares the publisher, channels, storage and queue, so all of them must be assigned
      // first.
      this.pushNotificationHandlerProvider = DoubleCheck.provider(PushNotificationHandler_Factory.create(pushNotificationPublisherProvider, sessionManagerProvider, pushNotificationChannelsProvider, pushNotificationStorageProvider, updateNotificationPublisherQueueProvider, ioDispatcherProvider));
      this.provideResourceUtilsProvider = DoubleCheck.provider(UIModule_ProvideResourceUtilsFactory.create(contextProvider));
      // Scoped with no inputs, so one sharing-analytics instance serves the whole component.
      this.sharingAnalyticsProvider = DoubleCheck.provider(SharingAnalytics_Factory.create());
    }
  }
}
