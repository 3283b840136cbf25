/*
 * Injects the twenty dependencies an existing AuthenticatorActivity instance needs, as the Dagger
 * MembersInjector for that class. The constructor or create captures the providers, which are not
 * called until injectMembers runs. That method reads each provider in turn. The colors, analytics
 * and view-model factory values go through Activity_MembersInjector's static setters, and the
 * remaining seventeen go through the static setters below, each writing one field of the activity.
 * The setters keep no state, so any of them can also be called alone to replace a single
 * dependency.
 */
package ch.beekeeper.sdk.ui.authentication;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType;
import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.config.usecases.FetchPublicTenantConfigUseCase;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.activities.ActivityAuthManagerFactory;
import ch.beekeeper.sdk.ui.activities.Activity_MembersInjector;
import ch.beekeeper.sdk.ui.authentication.usecases.CanAllowSkippingSSOLoginUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.DeleteAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadLastLoggedInAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadUserSessionUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.StoreAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.SwitchAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.TrackMultiLoginAccountAddedUseCase;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds only providers, never the resolved values. One injector can therefore fill many activity
 * instances, each receiving whatever its providers return at that moment.
 */
public final class AuthenticatorActivity_MembersInjector implements MembersInjector<AuthenticatorActivity> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Wraps the androidx ViewModelProvider.Factory type. injectMembers hands the factory object
   * itself to the activity, not any view model.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<AppStateHelper> appStateProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  /**
   * Holds the provider for the injected ConnectivityService. Like the others, it is read only when
   * injectMembers runs, never at construction.
   */
  private final Provider<StoreAccountUseCase> storeAccountUseCaseProvider;

  private final Provider<LoadUserSessionUseCase> loadUserSessionUseCaseProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  private final Provider<LoadLastLoggedInAccountUseCase> loadLastLoggedInAccountUseCaseProvider;

  private final Provider<TrackMultiLoginAccountAddedUseCase> trackMultiLoginAccountAddedUseCaseProvider;

  private final Provider<SwitchAccountUseCase> switchAccountUseCaseProvider;

  private final Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

  private final Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider;

  private final Provider<CanAllowSkippingSSOLoginUseCase> canAllowSkippingSSOLoginUseCaseProvider;

  private final Provider<PerformanceTrackingServiceType> performanceTrackingProvider;

  private final Provider<FetchPublicTenantConfigUseCase> fetchPublicTenantConfigUseCaseProvider;

  /**
   * Yields a kotlinx CoroutineDispatcher. Nothing here constrains which dispatcher that is; it
   * depends entirely on the binding behind this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the twenty providers, in the same order as the fields, without calling get() or
   * checking for null. A missing or null provider therefore shows up only when injectMembers runs.
   */
  public AuthenticatorActivity_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<UserSession> userSessionProvider, Provider<UserPreferences> preferencesProvider,
      Provider<AppStateHelper> appStateProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<StoreAccountUseCase> storeAccountUseCaseProvider,
      Provider<LoadUserSessionUseCase> loadUserSessionUseCaseProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<LoadLastLoggedInAccountUseCase> loadLastLoggedInAccountUseCaseProvider,
      Provider<TrackMultiLoginAccountAddedUseCase> trackMultiLoginAccountAddedUseCaseProvider,
      Provider<SwitchAccountUseCase> switchAccountUseCaseProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider,
      Provider<CanAllowSkippingSSOLoginUseCase> canAllowSkippingSSOLoginUseCaseProvider,
      Provider<PerformanceTrackingServiceType> performanceTrackingProvider,
      Provider<FetchPublicTenantConfigUseCase> fetchPublicTenantConfigUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.colorsProvider = colorsProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.beekeeperConfigProvider = beekeeperConfigProvider;
    this.userSessionProvider = userSessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.appStateProvider = appStateProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.storeAccountUseCaseProvider = storeAccountUseCaseProvider;
    this.loadUserSessionUseCaseProvider = loadUserSessionUseCaseProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.loadLastLoggedInAccountUseCaseProvider = loadLastLoggedInAccountUseCaseProvider;
    this.trackMultiLoginAccountAddedUseCaseProvider = trackMultiLoginAccountAddedUseCaseProvider;
    this.switchAccountUseCaseProvider = switchAccountUseCaseProvider;
    this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
    this.activityAuthManagerFactoryProvider = activityAuthManagerFactoryProvider;
    this.canAllowSkippingSSOLoginUseCaseProvider = canAllowSkippingSSOLoginUseCaseProvider;
    this.performanceTrackingProvider = performanceTrackingProvider;
    this.fetchPublicTenantConfigUseCaseProvider = fetchPublicTenantConfigUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Equivalent to calling the constructor. Every parameter has a different type, so passing the
   * providers in the wrong order fails to compile instead of wiring a value into the wrong field.
   */
  public static MembersInjector<AuthenticatorActivity> create(
      Provider<BeekeeperColors> colorsProvider, Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<UserSession> userSessionProvider, Provider<UserPreferences> preferencesProvider,
      Provider<AppStateHelper> appStateProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<StoreAccountUseCase> storeAccountUseCaseProvider,
      Provider<LoadUserSessionUseCase> loadUserSessionUseCaseProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<LoadLastLoggedInAccountUseCase> loadLastLoggedInAccountUseCaseProvider,
      Provider<TrackMultiLoginAccountAddedUseCase> trackMultiLoginAccountAddedUseCaseProvider,
      Provider<SwitchAccountUseCase> switchAccountUseCaseProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider,
      Provider<CanAllowSkippingSSOLoginUseCase> canAllowSkippingSSOLoginUseCaseProvider,
      Provider<PerformanceTrackingServiceType> performanceTrackingProvider,
      Provider<FetchPublicTenantConfigUseCase> fetchPublicTenantConfigUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AuthenticatorActivity_MembersInjector(colorsProvider, analyticsProvider, viewModelFactoryProvider, beekeeperConfigProvider, userSessionProvider, preferencesProvider, appStateProvider, connectivityServiceProvider, storeAccountUseCaseProvider, loadUserSessionUseCaseProvider, accountRealmTransactionHandlerProvider, loadLastLoggedInAccountUseCaseProvider, trackMultiLoginAccountAddedUseCaseProvider, switchAccountUseCaseProvider, deleteAccountUseCaseProvider, activityAuthManagerFactoryProvider, canAllowSkippingSSOLoginUseCaseProvider, performanceTrackingProvider, fetchPublicTenantConfigUseCaseProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(AuthenticatorActivity instance) {
    // These three values are set through Activity_MembersInjector's static helpers, so this class
    // declares no setters of its own for colors, analytics or the view-model factory. Changing how
    // those fields are set means changing that other injector.
    Activity_MembersInjector.injectColors(instance, colorsProvider.get());
    Activity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    Activity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // From here on, each line pairs a provider with the static setter below for the same field.
    // The get() calls run strictly top to bottom, so if one throws, every field above it is
    // already filled and every field below it is left as it was.
    injectBeekeeperConfig(instance, beekeeperConfigProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAppState(instance, appStateProvider.get());
    injectConnectivityService(instance, connectivityServiceProvider.get());
    injectStoreAccountUseCase(instance, storeAccountUseCaseProvider.get());
    injectLoadUserSessionUseCase(instance, loadUserSessionUseCaseProvider.get());
    injectAccountRealmTransactionHandler(instance, accountRealmTransactionHandlerProvider.get());
    injectLoadLastLoggedInAccountUseCase(instance, loadLastLoggedInAccountUseCaseProvider.get());
    injectTrackMultiLoginAccountAddedUseCase(instance, trackMultiLoginAccountAddedUseCaseProvider.get());
    injectSwitchAccountUseCase(instance, switchAccountUseCaseProvider.get());
    injectDeleteAccountUseCase(instance, deleteAccountUseCaseProvider.get());
    injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
    injectCanAllowSkippingSSOLoginUseCase(instance, canAllowSkippingSSOLoginUseCaseProvider.get());
    injectPerformanceTracking(instance, performanceTrackingProvider.get());
    injectFetchPublicTenantConfigUseCase(instance, fetchPublicTenantConfigUseCaseProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  /**
   * Each setter assigns straight to the activity field with no null check, so a null argument is
   * stored as-is. The target fields must be at least package-visible for these assignments to
   * compile.
   */
  public static void injectBeekeeperConfig(AuthenticatorActivity instance,
      BeekeeperConfig beekeeperConfig) {
    instance.beekeeperConfig = beekeeperConfig;
  }

  /**
   * Replaces whatever UserSession the activity held before; nothing here releases or notifies the
   * previous one.
   */
  public static void injectUserSession(AuthenticatorActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  /**
   * The parameter and field are called preferences although the type is UserPreferences, so a
   * search for the type name will not find this field by name.
   */
  public static void injectPreferences(AuthenticatorActivity instance,
      UserPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * The field appState holds an AppStateHelper. Because the name differs from the type, trace this
   * setter rather than the type to find where the field is set.
   */
  public static void injectAppState(AuthenticatorActivity instance, AppStateHelper appState) {
    instance.appState = appState;
  }

  public static void injectConnectivityService(AuthenticatorActivity instance,
      ConnectivityService connectivityService) {
    instance.connectivityService = connectivityService;
  }

  public static void injectStoreAccountUseCase(AuthenticatorActivity instance,
      StoreAccountUseCase storeAccountUseCase) {
    instance.storeAccountUseCase = storeAccountUseCase;
  }

  public static void injectLoadUserSessionUseCase(AuthenticatorActivity instance,
      LoadUserSessionUseCase loadUserSessionUseCase) {
    instance.loadUserSessionUseCase = loadUserSessionUseCase;
  }

  /**
   * Sets the handler object only; no transaction is opened or run during injection.
   */
  public static void injectAccountRealmTransactionHandler(AuthenticatorActivity instance,
      AccountRealmTransactionHandler accountRealmTransactionHandler) {
    instance.accountRealmTransactionHandler = accountRealmTransactionHandler;
  }

  public static void injectLoadLastLoggedInAccountUseCase(AuthenticatorActivity instance,
      LoadLastLoggedInAccountUseCase loadLastLoggedInAccountUseCase) {
    instance.loadLastLoggedInAccountUseCase = loadLastLoggedInAccountUseCase;
  }

  public static void injectTrackMultiLoginAccountAddedUseCase(AuthenticatorActivity instance,
      TrackMultiLoginAccountAddedUseCase trackMultiLoginAccountAddedUseCase) {
    instance.trackMultiLoginAccountAddedUseCase = trackMultiLoginAccountAddedUseCase;
  }

  /**
   * Switching and deleting accounts are separate use case objects, each set by its own setter, so
   * either can be replaced independently.
   */
  public static void injectSwitchAccountUseCase(AuthenticatorActivity instance,
      SwitchAccountUseCase switchAccountUseCase) {
    instance.switchAccountUseCase = switchAccountUseCase;
  }

  public static void injectDeleteAccountUseCase(AuthenticatorActivity instance,
      DeleteAccountUseCase deleteAccountUseCase) {
    instance.deleteAccountUseCase = deleteAccountUseCase;
  }

  /**
   * Injects a factory object; this injector creates no auth manager itself.
   */
  public static void injectActivityAuthManagerFactory(AuthenticatorActivity instance,
      ActivityAuthManagerFactory activityAuthManagerFactory) {
    instance.activityAuthManagerFactory = activityAuthManagerFactory;
  }

  /**
   * Only the use case object is stored; whether skipping SSO login is allowed is not decided
   * during injection.
   */
  public static void injectCanAllowSkippingSSOLoginUseCase(AuthenticatorActivity instance,
      CanAllowSkippingSSOLoginUseCase canAllowSkippingSSOLoginUseCase) {
    instance.canAllowSkippingSSOLoginUseCase = canAllowSkippingSSOLoginUseCase;
  }

  /**
   * The field type is PerformanceTrackingServiceType, so any implementation bound to that type can
   * be swapped in without touching this setter.
   */
  public static void injectPerformanceTracking(AuthenticatorActivity instance,
      PerformanceTrackingServiceType performanceTracking) {
    instance.performanceTracking = performanceTracking;
  }

  /**
   * Stores the use case; no tenant config is fetched while injecting.
   */
  public static void injectFetchPublicTenantConfigUseCase(AuthenticatorActivity instance,
      FetchPublicTenantConfigUseCase fetchPublicTenantConfigUseCase) {
    instance.fetchPublicTenantConfigUseCase = fetchPublicTenantConfigUseCase;
  }

  /**
   * Shares its name and signature shape with PostAdapter_MembersInjector.injectIoDispatcher but
   * targets a different class, so each injector sets only its own type's ioDispatcher field.
   */
  public static void injectIoDispatcher(AuthenticatorActivity instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
