/*
 * Fills a HomeActivity's injectable fields from twenty-eight javax.inject Providers and fulfils
 * Dagger's MembersInjector contract. The providers are captured once, through the constructor or
 * the static create factory, and kept for the injector's lifetime. Each injectMembers call asks
 * every provider for a value and writes it into the given activity in three layers. First come the
 * fields the activity inherits, set through the Activity_MembersInjector and
 * BaseActivity_MembersInjector helpers, then the HomeActivity-specific fields through this class's
 * own static inject methods. Those methods are public, so one field can be set without a full
 * injection pass.
 */
package ch.beekeeper.sdk.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.domains.OnboardingAnalytics;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.database.usecases.DeleteUnusedRealmFilesUseCase;
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver;
import ch.beekeeper.sdk.core.domains.streams.sync.FetchAndStoreStreamsUseCase;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics;
import ch.beekeeper.sdk.ui.authentication.usecases.GetLoginConfirmationPromptMessageUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LogOutAccountUseCase;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.domains.more.workers.NavigationExtensionSyncWorker;
import ch.beekeeper.sdk.ui.domains.prompts.usecases.FetchPromptsUseCase;
import ch.beekeeper.sdk.ui.domains.prompts.utils.PromptHandler;
import ch.beekeeper.sdk.ui.domains.streams.comments.usecases.ClearCommentDraftFileUseCase;
import ch.beekeeper.sdk.ui.pushnotifications.usecases.TrackPushNotificationClickedUseCase;
import ch.beekeeper.sdk.ui.sharing.SharingTargetProvider;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider;
import ch.beekeeper.sdk.ui.utils.color.ToolbarColors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the providers, so one injector can inject any number of HomeActivity
 * instances, each getting whatever its providers return at that moment.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * The first three providers feed Activity_MembersInjector. Their values land in fields the
   * activity inherits from its topmost injected superclass.
   */
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * This and the next twelve providers feed BaseActivity_MembersInjector, thirteen in all, ending
   * with toolbarColorsProvider.
   */
  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Supplies a ConnectivityService, which BaseActivity_MembersInjector.injectNetwork receives. The
   * field, the helper and the type all carry different names.
   */
  private final Provider<ConnectivityService> networkProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<RealmFactory> realmFactoryProvider;

  /**
   * Typed as a Provider of SchedulerProvider. Calling get() yields the SchedulerProvider itself,
   * which is what the activity receives.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<LogOutAccountUseCase> logOutAccountUseCaseProvider;

  private final Provider<ClientConfigObserver> clientConfigObserverProvider;

  private final Provider<GetLoginConfirmationPromptMessageUseCase> getLoginConfirmationPromptMessageUseCaseProvider;

  private final Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider;

  private final Provider<ToolbarColors> toolbarColorsProvider;

  /**
   * From here to the last field are the twelve providers whose values this class writes itself.
   * The static inject methods below assign them straight onto HomeActivity fields.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * A Provider of HomeTabProvider whose name lacks the Provider suffix the other fields use.
   * Calling get() returns the HomeTabProvider stored in instance.homeTabProvider.
   */
  private final Provider<HomeTabProvider> homeTabProvider;

  private final Provider<FetchPromptsUseCase> fetchPromptsUseCaseProvider;

  private final Provider<FetchAndStoreStreamsUseCase> fetchAndStoreStreamsUseCaseProvider;

  /**
   * Its value is written to instance.trackPushNotificationClicked, a field name without the
   * UseCase suffix of its type.
   */
  private final Provider<TrackPushNotificationClickedUseCase> trackPushNotificationClickedProvider;

  private final Provider<OnboardingAnalytics> onboardingAnalyticsProvider;

  /**
   * Supplies the nested NavigationExtensionSyncWorker.Starter type. The activity field is named
   * navigationExtensionUpdateSyncStarter, not after the worker.
   */
  private final Provider<NavigationExtensionSyncWorker.Starter> navigationExtensionUpdateSyncStarterProvider;

  private final Provider<PromptHandler> promptHandlerProvider;

  /**
   * A Provider of SharingTargetProvider, so get() returns the SharingTargetProvider itself and not
   * another provider.
   */
  private final Provider<SharingTargetProvider> sharingTargetProvider;

  private final Provider<SharingAnalytics> sharingAnalyticsProvider;

  private final Provider<DeleteUnusedRealmFilesUseCase> deleteUnusedRealmFilesUseCaseProvider;

  private final Provider<ClearCommentDraftFileUseCase> clearCommentDraftFileUseCaseProvider;

  /**
   * Stores each provider without calling get(), so no dependency is built until injectMembers
   * runs. Every parameter has a different Provider type argument, so arguments passed in the wrong
   * order fail to compile. A null argument is not rejected here and would only surface as a
   * NullPointerException on the first injection.
   */
  public HomeActivity_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ConnectivityService> networkProvider,
      Provider<UserSession> userSessionProvider, Provider<RealmFactory> realmFactoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LogOutAccountUseCase> logOutAccountUseCaseProvider,
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<GetLoginConfirmationPromptMessageUseCase> getLoginConfirmationPromptMessageUseCaseProvider,
      Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider,
      Provider<ToolbarColors> toolbarColorsProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<HomeTabProvider> homeTabProvider, Provider<FetchPromptsUseCase> fetchPromptsUseCaseProvider,
      Provider<FetchAndStoreStreamsUseCase> fetchAndStoreStreamsUseCaseProvider,
      Provider<TrackPushNotificationClickedUseCase> trackPushNotificationClickedProvider,
      Provider<OnboardingAnalytics> onboardingAnalyticsProvider,
      Provider<NavigationExtensionSyncWorker.Starter> navigationExtensionUpdateSyncStarterProvider,
      Provider<PromptHandler> promptHandlerProvider,
      Provider<SharingTargetProvider> sharingTargetProvider,
      Provider<SharingAnalytics> sharingAnalyticsProvider,
      Provider<DeleteUnusedRealmFilesUseCase> deleteUnusedRealmFilesUseCaseProvider,
      Provider<ClearCommentDraftFileUseCase> clearCommentDraftFileUseCaseProvider) {
    this.colorsProvider = colorsProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.beekeeperConfigProvider = beekeeperConfigProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.networkProvider = networkProvider;
    this.userSessionProvider = userSessionProvider;
    this.realmFactoryProvider = realmFactoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.logOutAccountUseCaseProvider = logOutAccountUseCaseProvider;
    this.clientConfigObserverProvider = clientConfigObserverProvider;
    this.getLoginConfirmationPromptMessageUseCaseProvider = getLoginConfirmationPromptMessageUseCaseProvider;
    this.activityAuthManagerFactoryProvider = activityAuthManagerFactoryProvider;
    this.toolbarColorsProvider = toolbarColorsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.homeTabProvider = homeTabProvider;
    this.fetchPromptsUseCaseProvider = fetchPromptsUseCaseProvider;
    this.fetchAndStoreStreamsUseCaseProvider = fetchAndStoreStreamsUseCaseProvider;
    this.trackPushNotificationClickedProvider = trackPushNotificationClickedProvider;
    this.onboardingAnalyticsProvider = onboardingAnalyticsProvider;
    this.navigationExtensionUpdateSyncStarterProvider = navigationExtensionUpdateSyncStarterProvider;
    this.promptHandlerProvider = promptHandlerProvider;
    this.sharingTargetProvider = sharingTargetProvider;
    this.sharingAnalyticsProvider = sharingAnalyticsProvider;
    this.deleteUnusedRealmFilesUseCaseProvider = deleteUnusedRealmFilesUseCaseProvider;
    this.clearCommentDraftFileUseCaseProvider = clearCommentDraftFileUseCaseProvider;
  }

  /**
   * Static factory that returns the interface type, so callers depend only on
   * MembersInjector<HomeActivity>. It passes its twenty-eight arguments to the constructor in the
   * same order.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<BeekeeperColors> colorsProvider, Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ConnectivityService> networkProvider,
      Provider<UserSession> userSessionProvider, Provider<RealmFactory> realmFactoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LogOutAccountUseCase> logOutAccountUseCaseProvider,
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<GetLoginConfirmationPromptMessageUseCase> getLoginConfirmationPromptMessageUseCaseProvider,
      Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider,
      Provider<ToolbarColors> toolbarColorsProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<HomeTabProvider> homeTabProvider, Provider<FetchPromptsUseCase> fetchPromptsUseCaseProvider,
      Provider<FetchAndStoreStreamsUseCase> fetchAndStoreStreamsUseCaseProvider,
      Provider<TrackPushNotificationClickedUseCase> trackPushNotificationClickedProvider,
      Provider<OnboardingAnalytics> onboardingAnalyticsProvider,
      Provider<NavigationExtensionSyncWorker.Starter> navigationExtensionUpdateSyncStarterProvider,
      Provider<PromptHandler> promptHandlerProvider,
      Provider<SharingTargetProvider> sharingTargetProvider,
      Provider<SharingAnalytics> sharingAnalyticsProvider,
      Provider<DeleteUnusedRealmFilesUseCase> deleteUnusedRealmFilesUseCaseProvider,
      Provider<ClearCommentDraftFileUseCase> clearCommentDraftFileUseCaseProvider) {
    return new HomeActivity_MembersInjector(colorsProvider, analyticsProvider, viewModelFactoryProvider, beekeeperConfigProvider, preferencesProvider, featureFlagsProvider, errorHandlerProvider, networkProvider, userSessionProvider, realmFactoryProvider, schedulerProvider, logOutAccountUseCaseProvider, clientConfigObserverProvider, getLoginConfirmationPromptMessageUseCaseProvider, activityAuthManagerFactoryProvider, toolbarColorsProvider, appPreferencesProvider, homeTabProvider, fetchPromptsUseCaseProvider, fetchAndStoreStreamsUseCaseProvider, trackPushNotificationClickedProvider, onboardingAnalyticsProvider, navigationExtensionUpdateSyncStarterProvider, promptHandlerProvider, sharingTargetProvider, sharingAnalyticsProvider, deleteUnusedRealmFilesUseCaseProvider, clearCommentDraftFileUseCaseProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Sets inherited fields before subclass fields, superclass first. By the time the
    // HomeActivity-specific values arrive, every base field from both helpers is already in place.
    Activity_MembersInjector.injectColors(instance, colorsProvider.get());
    Activity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    Activity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The thirteen BaseActivity-level writes, delegated to that class's helpers. Ordering within
    // this block follows the constructor's parameter order.
    BaseActivity_MembersInjector.injectBeekeeperConfig(instance, beekeeperConfigProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseActivity_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseActivity_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseActivity_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, logOutAccountUseCaseProvider.get());
    BaseActivity_MembersInjector.injectClientConfigObserver(instance, clientConfigObserverProvider.get());
    BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCaseProvider.get());
    BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
    BaseActivity_MembersInjector.injectToolbarColors(instance, toolbarColorsProvider.get());
    // From here on the values go through this class's own static methods. These cover exactly the
    // twelve fields HomeActivity declares beyond its base classes.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectHomeTabProvider(instance, homeTabProvider.get());
    injectFetchPromptsUseCase(instance, fetchPromptsUseCaseProvider.get());
    injectFetchAndStoreStreamsUseCase(instance, fetchAndStoreStreamsUseCaseProvider.get());
    injectTrackPushNotificationClicked(instance, trackPushNotificationClickedProvider.get());
    injectOnboardingAnalytics(instance, onboardingAnalyticsProvider.get());
    injectNavigationExtensionUpdateSyncStarter(instance, navigationExtensionUpdateSyncStarterProvider.get());
    injectPromptHandler(instance, promptHandlerProvider.get());
    injectSharingTargetProvider(instance, sharingTargetProvider.get());
    injectSharingAnalytics(instance, sharingAnalyticsProvider.get());
    injectDeleteUnusedRealmFilesUseCase(instance, deleteUnusedRealmFilesUseCaseProvider.get());
    injectClearCommentDraftFileUseCase(instance, clearCommentDraftFileUseCaseProvider.get());
  }

  /**
   * Assigns directly to the activity field, which must be at least package-visible because this
   * class shares the activity's package. A null value is stored as given, with no check.
   */
  public static void injectAppPreferences(HomeActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  /**
   * Stores the HomeTabProvider obtained from the homeTabProvider field's get(). The parameter and
   * the target field share that name.
   */
  public static void injectHomeTabProvider(HomeActivity instance, HomeTabProvider homeTabProvider) {
    instance.homeTabProvider = homeTabProvider;
  }

  public static void injectFetchPromptsUseCase(HomeActivity instance,
      FetchPromptsUseCase fetchPromptsUseCase) {
    // Overwrites any earlier value, so calling this after injectMembers replaces what the provider
    // supplied.
    instance.fetchPromptsUseCase = fetchPromptsUseCase;
  }

  public static void injectFetchAndStoreStreamsUseCase(HomeActivity instance,
      FetchAndStoreStreamsUseCase fetchAndStoreStreamsUseCase) {
    // Like every method in this block, it only assigns. It does not call or start the use case it
    // receives.
    instance.fetchAndStoreStreamsUseCase = fetchAndStoreStreamsUseCase;
  }

  public static void injectTrackPushNotificationClicked(HomeActivity instance,
      TrackPushNotificationClickedUseCase trackPushNotificationClicked) {
    // The activity field is named trackPushNotificationClicked, so a rename on either side must be
    // matched here.
    instance.trackPushNotificationClicked = trackPushNotificationClicked;
  }

  public static void injectOnboardingAnalytics(HomeActivity instance,
      OnboardingAnalytics onboardingAnalytics) {
    // Writes the OnboardingAnalytics instance obtained from onboardingAnalyticsProvider during
    // injectMembers.
    instance.onboardingAnalytics = onboardingAnalytics;
  }

  public static void injectNavigationExtensionUpdateSyncStarter(HomeActivity instance,
      NavigationExtensionSyncWorker.Starter navigationExtensionUpdateSyncStarter) {
    // Takes the nested NavigationExtensionSyncWorker.Starter type and only stores it. Nothing is
    // started here.
    instance.navigationExtensionUpdateSyncStarter = navigationExtensionUpdateSyncStarter;
  }

  public static void injectPromptHandler(HomeActivity instance, PromptHandler promptHandler) {
    // Repeated calls on the same instance keep only the last PromptHandler passed.
    instance.promptHandler = promptHandler;
  }

  public static void injectSharingTargetProvider(HomeActivity instance,
      SharingTargetProvider sharingTargetProvider) {
    // Receives the SharingTargetProvider that sharingTargetProvider.get() returned, not the
    // Provider wrapper.
    instance.sharingTargetProvider = sharingTargetProvider;
  }

  public static void injectSharingAnalytics(HomeActivity instance,
      SharingAnalytics sharingAnalytics) {
    // Stores the SharingAnalytics value. It sits next to sharingTargetProvider in the injection
    // order.
    instance.sharingAnalytics = sharingAnalytics;
  }

  public static void injectDeleteUnusedRealmFilesUseCase(HomeActivity instance,
      DeleteUnusedRealmFilesUseCase deleteUnusedRealmFilesUseCase) {
    // Only records the use case on the activity. No Realm files are touched at injection time.
    instance.deleteUnusedRealmFilesUseCase = deleteUnusedRealmFilesUseCase;
  }

  public static void injectClearCommentDraftFileUseCase(HomeActivity instance,
      ClearCommentDraftFileUseCase clearCommentDraftFileUseCase) {
    // Last write of each injectMembers pass. Once it returns, all twenty-eight fields across the
    // three layers have been set.
    instance.clearCommentDraftFileUseCase = clearCommentDraftFileUseCase;
  }
}
