/*
 * Fills sixteen injectable fields of a BaseActivity from Dagger providers. The constructor or
 * create stores one provider per field. injectMembers then pulls one value from each provider. It
 * first writes the three fields BaseActivity inherits from Activity through
 * Activity_MembersInjector's shared setters, then its own thirteen through the static setters
 * below. Each setter is a plain field assignment with no checks, so a null from a provider is
 * stored as null. The static setters can also be called on their own by any code that holds a
 * BaseActivity.
 */
package ch.beekeeper.sdk.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.authentication.usecases.GetLoginConfirmationPromptMessageUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LogOutAccountUseCase;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;
import ch.beekeeper.sdk.ui.utils.color.ToolbarColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Each field holds a provider, not the value; values are fetched only when injectMembers runs.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Named schedulerProvider, yet it holds a Provider of SchedulerProvider; its get() result is
   * what lands in instance.schedulerProvider.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Supplies the ConnectivityService that is stored in the activity's field named network.
   */
  private final Provider<ConnectivityService> networkProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<ClientConfigObserver> clientConfigObserverProvider;

  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<LogOutAccountUseCase> logOutAccountUseCaseProvider;

  private final Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider;

  private final Provider<GetLoginConfirmationPromptMessageUseCase> getLoginConfirmationPromptMessageUseCaseProvider;

  private final Provider<ToolbarColors> toolbarColorsProvider;

  /**
   * Takes the providers by position, in the same order as the fields. Every parameter has a
   * distinct generic type, so passing two of them in swapped positions fails to compile rather
   * than injecting the wrong object.
   */
  public BaseActivity_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BeekeeperColors> colorsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ConnectivityService> networkProvider, Provider<UserPreferences> preferencesProvider,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<UserSession> userSessionProvider,
      Provider<LogOutAccountUseCase> logOutAccountUseCaseProvider,
      Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider,
      Provider<GetLoginConfirmationPromptMessageUseCase> getLoginConfirmationPromptMessageUseCaseProvider,
      Provider<ToolbarColors> toolbarColorsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.colorsProvider = colorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.networkProvider = networkProvider;
    this.preferencesProvider = preferencesProvider;
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientConfigObserverProvider = clientConfigObserverProvider;
    this.beekeeperConfigProvider = beekeeperConfigProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.userSessionProvider = userSessionProvider;
    this.logOutAccountUseCaseProvider = logOutAccountUseCaseProvider;
    this.activityAuthManagerFactoryProvider = activityAuthManagerFactoryProvider;
    this.getLoginConfirmationPromptMessageUseCaseProvider = getLoginConfirmationPromptMessageUseCaseProvider;
    this.toolbarColorsProvider = toolbarColorsProvider;
  }

  /**
   * Static entry point that only forwards its sixteen providers, in unchanged order, to the
   * constructor.
   */
  public static MembersInjector<BaseActivity> create(Provider<Analytics> analyticsProvider,
      Provider<BeekeeperColors> colorsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ConnectivityService> networkProvider, Provider<UserPreferences> preferencesProvider,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<UserSession> userSessionProvider,
      Provider<LogOutAccountUseCase> logOutAccountUseCaseProvider,
      Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider,
      Provider<GetLoginConfirmationPromptMessageUseCase> getLoginConfirmationPromptMessageUseCaseProvider,
      Provider<ToolbarColors> toolbarColorsProvider) {
    return new BaseActivity_MembersInjector(analyticsProvider, colorsProvider,
        viewModelFactoryProvider, schedulerProvider, errorHandlerProvider, networkProvider,
        preferencesProvider, realmFactoryProvider, clientConfigObserverProvider,
        beekeeperConfigProvider, featureFlagsProvider, userSessionProvider,
        logOutAccountUseCaseProvider, activityAuthManagerFactoryProvider,
        getLoginConfirmationPromptMessageUseCaseProvider, toolbarColorsProvider);
  }

  /**
   * Sets the fields one after another in the order listed. If a provider's get() throws, the
   * fields set before it keep their new values and those after it are not set.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    // The first three fields belong to Activity, which BaseActivity extends, so they go through
    // Activity_MembersInjector's setters, the same ones used for a plain Activity.
    Activity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    Activity_MembersInjector.injectColors(instance, colorsProvider.get());
    Activity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // From here on, each value goes into a field declared on BaseActivity itself.
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectNetwork(instance, networkProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectRealmFactory(instance, realmFactoryProvider.get());
    injectClientConfigObserver(instance, clientConfigObserverProvider.get());
    injectBeekeeperConfig(instance, beekeeperConfigProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectLogOutAccountUseCase(instance, logOutAccountUseCaseProvider.get());
    injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
    injectGetLoginConfirmationPromptMessageUseCase(instance,
        getLoginConfirmationPromptMessageUseCaseProvider.get());
    // Nothing in this injector reads a field back, so the order among these setters changes the
    // outcome only if a provider's get() has side effects.
    injectToolbarColors(instance, toolbarColorsProvider.get());
  }

  /**
   * Public and static, so it can be called without an injector instance, the way injectMembers
   * above calls Activity_MembersInjector's setters for the inherited fields.
   */
  public static void injectSchedulerProvider(BaseActivity instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectErrorHandler(BaseActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * Writes the connectivity service into the field named network, not connectivityService; keep
   * both names in mind when searching for uses.
   */
  public static void injectNetwork(BaseActivity instance, ConnectivityService network) {
    instance.network = network;
  }

  public static void injectPreferences(BaseActivity instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Stores the RealmFactory reference only; no realm is created during injection.
   */
  public static void injectRealmFactory(BaseActivity instance, RealmFactory realmFactory) {
    instance.realmFactory = realmFactory;
  }

  public static void injectClientConfigObserver(BaseActivity instance,
      ClientConfigObserver clientConfigObserver) {
    instance.clientConfigObserver = clientConfigObserver;
  }

  public static void injectBeekeeperConfig(BaseActivity instance, BeekeeperConfig beekeeperConfig) {
    instance.beekeeperConfig = beekeeperConfig;
  }

  public static void injectFeatureFlags(BaseActivity instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  /**
   * Assigns the user session reference as received; injection does not check whether a user is
   * logged in.
   */
  public static void injectUserSession(BaseActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectLogOutAccountUseCase(BaseActivity instance,
      LogOutAccountUseCase logOutAccountUseCase) {
    instance.logOutAccountUseCase = logOutAccountUseCase;
  }

  /**
   * Stores the factory itself; no ActivityAuthManager is created during injection.
   */
  public static void injectActivityAuthManagerFactory(BaseActivity instance,
      ActivityAuthManagerFactory activityAuthManagerFactory) {
    instance.activityAuthManagerFactory = activityAuthManagerFactory;
  }

  public static void injectGetLoginConfirmationPromptMessageUseCase(BaseActivity instance,
      GetLoginConfirmationPromptMessageUseCase getLoginConfirmationPromptMessageUseCase) {
    instance.getLoginConfirmationPromptMessageUseCase = getLoginConfirmationPromptMessageUseCase;
  }

  /**
   * This is the last setter that injectMembers calls. Like the others, it overwrites any value the
   * field already held, so injecting twice replaces all sixteen fields.
   */
  public static void injectToolbarColors(BaseActivity instance, ToolbarColors toolbarColors) {
    instance.toolbarColors = toolbarColors;
  }
}
