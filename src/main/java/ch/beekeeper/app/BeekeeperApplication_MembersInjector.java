/*
 * Fills the dependency fields of a BeekeeperApplication with values taken from twenty-three
 * javax.inject Providers. The providers are captured once, through the constructor or create, and
 * are only stored at that point. Each injectMembers call then asks every provider for one value
 * and passes it to a matching public static setter, which writes it straight into the
 * application's field. The static setters can also be called on their own to set one field,
 * without any provider. Fields are filled in one fixed order, so a provider that throws leaves
 * every field after it untouched.
 */
package ch.beekeeper.app;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.PeriodicClientConfigUpdater;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.domains.featureflags.FeatureFlagsChangeObserver;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadUserSessionUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.TrackAppResumedUseCase;
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncInitiator;
import ch.beekeeper.sdk.ui.domains.offline.ServiceWorkerInstaller;
import ch.beekeeper.sdk.ui.pincode.AppLockRouter;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationChannels;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler;
import ch.beekeeper.sdk.ui.usecases.dialog.OfflineSyncDialogObserverUseCaseType;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;
import ch.beekeeper.sdk.ui.utils.initialization.BackgroundAppInitializer;
import ch.beekeeper.sdk.ui.utils.navigation.NavigationLifecycleTrackerType;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Silences the unchecked, raw-type and Kotlin-internal access warnings for the whole class.
 * Injection behaviour is not affected by this annotation.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BeekeeperApplication_MembersInjector implements MembersInjector<BeekeeperApplication> {
  // Each field holds a provider rather than a value. Nothing is resolved until injectMembers runs,
  // and every later injectMembers call asks the provider again.
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  private final Provider<BeekeeperConfig> configProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  // FileDownloadWorker.Starter is a nested type, so this provider yields the Starter and not the
  // worker itself.
  private final Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider;

  // UncaughtExceptionHandler is not imported, so it resolves to
  // ch.beekeeper.app.UncaughtExceptionHandler. That is the class UncaughtExceptionHandler_Factory
  // builds in this package.
  private final Provider<UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<AppLockRouter> appLockRouterProvider;

  private final Provider<PeriodicClientConfigUpdater> periodicClientConfigUpdaterProvider;

  private final Provider<FeatureFlagsChangeObserver> featureFlagsChangeObserverProvider;

  private final Provider<OfflineModeSyncInitiator> offlineModeSyncInitiatorProvider;

  private final Provider<LoadUserSessionUseCase> loadUserSessionUseCaseProvider;

  private final Provider<TrackAppResumedUseCase> trackAppResumedUseCaseProvider;

  private final Provider<AppStateHelper> appStateHelperProvider;

  private final Provider<PushNotificationChannels> pushNotificationChannelsProvider;

  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  private final Provider<BackgroundAppInitializer> backgroundAppInitializerProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  // Typed only as CoroutineDispatcher, so which dispatcher arrives depends entirely on the binding
  // that supplies this provider.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ServiceWorkerInstaller> serviceWorkerInstallerProvider;

  private final Provider<NavigationLifecycleTrackerType> navigationLifecycleTrackerProvider;

  private final Provider<OfflineSyncDialogObserverUseCaseType> offlineSyncDialogObserverUseCaseProvider;

  // Stores the twenty-three providers without calling any of them and without null checks. A null
  // provider only fails later, with a NullPointerException inside injectMembers.
  public BeekeeperApplication_MembersInjector(Provider<BeekeeperSdk> beekeeperSdkProvider,
      Provider<BeekeeperConfig> configProvider, Provider<UserPreferences> preferencesProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider,
      Provider<UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<AppLockRouter> appLockRouterProvider,
      Provider<PeriodicClientConfigUpdater> periodicClientConfigUpdaterProvider,
      Provider<FeatureFlagsChangeObserver> featureFlagsChangeObserverProvider,
      Provider<OfflineModeSyncInitiator> offlineModeSyncInitiatorProvider,
      Provider<LoadUserSessionUseCase> loadUserSessionUseCaseProvider,
      Provider<TrackAppResumedUseCase> trackAppResumedUseCaseProvider,
      Provider<AppStateHelper> appStateHelperProvider,
      Provider<PushNotificationChannels> pushNotificationChannelsProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<BackgroundAppInitializer> backgroundAppInitializerProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ServiceWorkerInstaller> serviceWorkerInstallerProvider,
      Provider<NavigationLifecycleTrackerType> navigationLifecycleTrackerProvider,
      Provider<OfflineSyncDialogObserverUseCaseType> offlineSyncDialogObserverUseCaseProvider) {
    // Plain reference copies only, so building the injector is cheap and creates none of the
    // application's dependencies.
    this.beekeeperSdkProvider = beekeeperSdkProvider;
    this.configProvider = configProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.fileDownloadWorkerStarterProvider = fileDownloadWorkerStarterProvider;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    this.appLockRouterProvider = appLockRouterProvider;
    this.periodicClientConfigUpdaterProvider = periodicClientConfigUpdaterProvider;
    this.featureFlagsChangeObserverProvider = featureFlagsChangeObserverProvider;
    this.offlineModeSyncInitiatorProvider = offlineModeSyncInitiatorProvider;
    this.loadUserSessionUseCaseProvider = loadUserSessionUseCaseProvider;
    this.trackAppResumedUseCaseProvider = trackAppResumedUseCaseProvider;
    this.appStateHelperProvider = appStateHelperProvider;
    this.pushNotificationChannelsProvider = pushNotificationChannelsProvider;
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
    this.backgroundAppInitializerProvider = backgroundAppInitializerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.serviceWorkerInstallerProvider = serviceWorkerInstallerProvider;
    this.navigationLifecycleTrackerProvider = navigationLifecycleTrackerProvider;
    this.offlineSyncDialogObserverUseCaseProvider = offlineSyncDialogObserverUseCaseProvider;
  }

  // Equivalent to the constructor, but the result is typed as the MembersInjector interface.
  // Callers can therefore hold it without naming this class.
  public static MembersInjector<BeekeeperApplication> create(
      Provider<BeekeeperSdk> beekeeperSdkProvider, Provider<BeekeeperConfig> configProvider,
      Provider<UserPreferences> preferencesProvider, Provider<Analytics> analyticsProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider,
      Provider<UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<AppLockRouter> appLockRouterProvider,
      Provider<PeriodicClientConfigUpdater> periodicClientConfigUpdaterProvider,
      Provider<FeatureFlagsChangeObserver> featureFlagsChangeObserverProvider,
      Provider<OfflineModeSyncInitiator> offlineModeSyncInitiatorProvider,
      Provider<LoadUserSessionUseCase> loadUserSessionUseCaseProvider,
      Provider<TrackAppResumedUseCase> trackAppResumedUseCaseProvider,
      Provider<AppStateHelper> appStateHelperProvider,
      Provider<PushNotificationChannels> pushNotificationChannelsProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<BackgroundAppInitializer> backgroundAppInitializerProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ServiceWorkerInstaller> serviceWorkerInstallerProvider,
      Provider<NavigationLifecycleTrackerType> navigationLifecycleTrackerProvider,
      Provider<OfflineSyncDialogObserverUseCaseType> offlineSyncDialogObserverUseCaseProvider) {
    // Arguments are passed by position. Every provider has a distinct type argument, so putting
    // two of them in the wrong order fails to compile instead of wiring the wrong dependency.
    return new BeekeeperApplication_MembersInjector(beekeeperSdkProvider, configProvider, preferencesProvider, analyticsProvider, appLifecycleObserverProvider, connectivityServiceProvider, fileDownloadWorkerStarterProvider, uncaughtExceptionHandlerProvider, appLockRouterProvider, periodicClientConfigUpdaterProvider, featureFlagsChangeObserverProvider, offlineModeSyncInitiatorProvider, loadUserSessionUseCaseProvider, trackAppResumedUseCaseProvider, appStateHelperProvider, pushNotificationChannelsProvider, pushNotificationHandlerProvider, backgroundAppInitializerProvider, featureFlagsProvider, ioDispatcherProvider, serviceWorkerInstallerProvider, navigationLifecycleTrackerProvider, offlineSyncDialogObserverUseCaseProvider);
  }

  // Calls get() exactly once on each provider per call. Calling it twice on the same instance
  // overwrites all twenty-three fields with whatever the providers return the second time. Whether
  // that is the same object depends on the provider.
  @Override
  public void injectMembers(BeekeeperApplication instance) {
    // Fields are set one after another in this order, starting with the SDK. If a get() throws,
    // the fields set before it keep their new values and the rest keep their old ones. A null
    // returned by a provider is stored as is.
    injectBeekeeperSdk(instance, beekeeperSdkProvider.get());
    injectConfig(instance, configProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
    injectConnectivityService(instance, connectivityServiceProvider.get());
    injectFileDownloadWorkerStarter(instance, fileDownloadWorkerStarterProvider.get());
    // Only stores the handler in the field. Nothing here installs it on any thread, so that must
    // happen in code that reads the field.
    injectUncaughtExceptionHandler(instance, uncaughtExceptionHandlerProvider.get());
    injectAppLockRouter(instance, appLockRouterProvider.get());
    injectPeriodicClientConfigUpdater(instance, periodicClientConfigUpdaterProvider.get());
    injectFeatureFlagsChangeObserver(instance, featureFlagsChangeObserverProvider.get());
    injectOfflineModeSyncInitiator(instance, offlineModeSyncInitiatorProvider.get());
    injectLoadUserSessionUseCase(instance, loadUserSessionUseCaseProvider.get());
    injectTrackAppResumedUseCase(instance, trackAppResumedUseCaseProvider.get());
    injectAppStateHelper(instance, appStateHelperProvider.get());
    injectPushNotificationChannels(instance, pushNotificationChannelsProvider.get());
    injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
    injectBackgroundAppInitializer(instance, backgroundAppInitializerProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    // Stored like every other dependency; nothing here switches to or runs on this dispatcher.
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectServiceWorkerInstaller(instance, serviceWorkerInstallerProvider.get());
    injectNavigationLifecycleTracker(instance, navigationLifecycleTrackerProvider.get());
    // Last assignment; once it returns, every field listed above has been written for this call.
    injectOfflineSyncDialogObserverUseCase(instance, offlineSyncDialogObserverUseCaseProvider.get());
  }

  // Each setter is public and static, so one field can be set directly, for example with a ready
  // object, without building the injector. The direct write requires the target field on
  // BeekeeperApplication to be non-private, non-final and reachable from this package. No null
  // check is made.
  public static void injectBeekeeperSdk(BeekeeperApplication instance, BeekeeperSdk beekeeperSdk) {
    instance.beekeeperSdk = beekeeperSdk;
  }

  public static void injectConfig(BeekeeperApplication instance, BeekeeperConfig config) {
    instance.config = config;
  }

  public static void injectPreferences(BeekeeperApplication instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalytics(BeekeeperApplication instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppLifecycleObserver(BeekeeperApplication instance,
      AppLifecycleObserver appLifecycleObserver) {
    instance.appLifecycleObserver = appLifecycleObserver;
  }

  public static void injectConnectivityService(BeekeeperApplication instance,
      ConnectivityService connectivityService) {
    instance.connectivityService = connectivityService;
  }

  public static void injectFileDownloadWorkerStarter(BeekeeperApplication instance,
      FileDownloadWorker.Starter fileDownloadWorkerStarter) {
    instance.fileDownloadWorkerStarter = fileDownloadWorkerStarter;
  }

  // The parameter is the same-package handler class, not Thread.UncaughtExceptionHandler, so only
  // that class's instances are accepted.
  public static void injectUncaughtExceptionHandler(BeekeeperApplication instance,
      UncaughtExceptionHandler uncaughtExceptionHandler) {
    instance.uncaughtExceptionHandler = uncaughtExceptionHandler;
  }

  public static void injectAppLockRouter(BeekeeperApplication instance, AppLockRouter appLockRouter) {
    instance.appLockRouter = appLockRouter;
  }

  public static void injectPeriodicClientConfigUpdater(BeekeeperApplication instance,
      PeriodicClientConfigUpdater periodicClientConfigUpdater) {
    instance.periodicClientConfigUpdater = periodicClientConfigUpdater;
  }

  public static void injectFeatureFlagsChangeObserver(BeekeeperApplication instance,
      FeatureFlagsChangeObserver featureFlagsChangeObserver) {
    instance.featureFlagsChangeObserver = featureFlagsChangeObserver;
  }

  public static void injectOfflineModeSyncInitiator(BeekeeperApplication instance,
      OfflineModeSyncInitiator offlineModeSyncInitiator) {
    instance.offlineModeSyncInitiator = offlineModeSyncInitiator;
  }

  public static void injectLoadUserSessionUseCase(BeekeeperApplication instance,
      LoadUserSessionUseCase loadUserSessionUseCase) {
    instance.loadUserSessionUseCase = loadUserSessionUseCase;
  }

  public static void injectTrackAppResumedUseCase(BeekeeperApplication instance,
      TrackAppResumedUseCase trackAppResumedUseCase) {
    instance.trackAppResumedUseCase = trackAppResumedUseCase;
  }

  public static void injectAppStateHelper(BeekeeperApplication instance,
      AppStateHelper appStateHelper) {
    instance.appStateHelper = appStateHelper;
  }

  public static void injectPushNotificationChannels(BeekeeperApplication instance,
      PushNotificationChannels pushNotificationChannels) {
    instance.pushNotificationChannels = pushNotificationChannels;
  }

  public static void injectPushNotificationHandler(BeekeeperApplication instance,
      PushNotificationHandler pushNotificationHandler) {
    instance.pushNotificationHandler = pushNotificationHandler;
  }

  public static void injectBackgroundAppInitializer(BeekeeperApplication instance,
      BackgroundAppInitializer backgroundAppInitializer) {
    instance.backgroundAppInitializer = backgroundAppInitializer;
  }

  public static void injectFeatureFlags(BeekeeperApplication instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  // Takes any CoroutineDispatcher. The setter applies no check, so a direct caller decides which
  // dispatcher the application gets.
  public static void injectIoDispatcher(BeekeeperApplication instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  public static void injectServiceWorkerInstaller(BeekeeperApplication instance,
      ServiceWorkerInstaller serviceWorkerInstaller) {
    instance.serviceWorkerInstaller = serviceWorkerInstaller;
  }

  public static void injectNavigationLifecycleTracker(BeekeeperApplication instance,
      NavigationLifecycleTrackerType navigationLifecycleTracker) {
    instance.navigationLifecycleTracker = navigationLifecycleTracker;
  }

  // Same pattern as the other setters: one unchecked field write with no side effects beyond that
  // field.
  public static void injectOfflineSyncDialogObserverUseCase(BeekeeperApplication instance,
      OfflineSyncDialogObserverUseCaseType offlineSyncDialogObserverUseCase) {
    instance.offlineSyncDialogObserverUseCase = offlineSyncDialogObserverUseCase;
  }
}
