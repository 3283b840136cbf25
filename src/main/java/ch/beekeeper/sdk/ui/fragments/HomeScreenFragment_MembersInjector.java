/*
 * Fills the injectable fields of a HomeScreenFragment. injectMembers reads seventeen Providers in
 * turn and passes each value to a static setter: eight from BaseFragment_MembersInjector, seven
 * from WebViewFragment_MembersInjector and two declared here. The injector keeps only these
 * provider references, which are set once in the constructor, and looks nothing up until
 * injectMembers runs. A member added to either of the other injectors is set here only if a
 * matching provider and call are added too.
 */
package ch.beekeeper.sdk.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.clients.shared.sdk.components.bridge.BridgeActionProcessorType;
import ch.beekeeper.clients.shared.sdk.components.bridge.usecase.IsWhitelistedBridgeUriUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.notifications.usecase.ShouldShowNotificationDotUseCaseType;
import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.domains.HomeScreenAnalytics;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;
import ch.beekeeper.sdk.ui.utils.color.ToolbarColors;
import ch.beekeeper.sdk.ui.webviews.WaitForBridgeInjectUseCase;
import ch.beekeeper.sdk.ui.webviews.actions.BridgeActionsResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeScreenFragment_MembersInjector implements MembersInjector<HomeScreenFragment> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ToolbarColors> toolbarColorsProvider;

  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  /**
   * Has the same ConnectivityService type as networkProvider but is a separate provider that is
   * read separately. Whether both fields end up holding one object depends on how the two
   * providers are bound.
   */
  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * This provider and the three below it feed the bridge-related fields set through
   * WebViewFragment_MembersInjector. This injector only passes their values along and calls none
   * of their methods.
   */
  private final Provider<BridgeActionProcessorType> bridgeActionProcessorProvider;

  private final Provider<IsWhitelistedBridgeUriUseCaseType> isWhitelistedBridgeUriUseCaseProvider;

  private final Provider<BridgeActionsResolver> bridgeActionsResolverProvider;

  private final Provider<WaitForBridgeInjectUseCase> waitForBridgeInjectUseCaseProvider;

  private final Provider<HomeScreenAnalytics> homeScreenAnalyticsProvider;

  /**
   * The field name keeps the Type suffix of its interface, and the matching setter below uses that
   * same name.
   */
  private final Provider<ShouldShowNotificationDotUseCaseType> shouldShowNotificationDotUseCaseTypeProvider;

  /**
   * Stores the seventeen providers in parameter order with no calls and no null checks. A null
   * provider fails only when injectMembers calls get() on it.
   */
  public HomeScreenFragment_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserSession> userSessionProvider, Provider<ToolbarColors> toolbarColorsProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BridgeActionProcessorType> bridgeActionProcessorProvider,
      Provider<IsWhitelistedBridgeUriUseCaseType> isWhitelistedBridgeUriUseCaseProvider,
      Provider<BridgeActionsResolver> bridgeActionsResolverProvider,
      Provider<WaitForBridgeInjectUseCase> waitForBridgeInjectUseCaseProvider,
      Provider<HomeScreenAnalytics> homeScreenAnalyticsProvider,
      Provider<ShouldShowNotificationDotUseCaseType> shouldShowNotificationDotUseCaseTypeProvider) {
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.networkProvider = networkProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.toolbarColorsProvider = toolbarColorsProvider;
    this.beekeeperConfigProvider = beekeeperConfigProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.bridgeActionProcessorProvider = bridgeActionProcessorProvider;
    this.isWhitelistedBridgeUriUseCaseProvider = isWhitelistedBridgeUriUseCaseProvider;
    this.bridgeActionsResolverProvider = bridgeActionsResolverProvider;
    this.waitForBridgeInjectUseCaseProvider = waitForBridgeInjectUseCaseProvider;
    this.homeScreenAnalyticsProvider = homeScreenAnalyticsProvider;
    this.shouldShowNotificationDotUseCaseTypeProvider = shouldShowNotificationDotUseCaseTypeProvider;
  }

  /**
   * Builds the injector with the same seventeen providers in the same order. networkProvider and
   * connectivityServiceProvider share a type, so swapping them at a call site still compiles and
   * fills the two fields the other way round.
   */
  public static MembersInjector<HomeScreenFragment> create(
      Provider<BeekeeperColors> colorsProvider, Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserSession> userSessionProvider, Provider<ToolbarColors> toolbarColorsProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BridgeActionProcessorType> bridgeActionProcessorProvider,
      Provider<IsWhitelistedBridgeUriUseCaseType> isWhitelistedBridgeUriUseCaseProvider,
      Provider<BridgeActionsResolver> bridgeActionsResolverProvider,
      Provider<WaitForBridgeInjectUseCase> waitForBridgeInjectUseCaseProvider,
      Provider<HomeScreenAnalytics> homeScreenAnalyticsProvider,
      Provider<ShouldShowNotificationDotUseCaseType> shouldShowNotificationDotUseCaseTypeProvider) {
    return new HomeScreenFragment_MembersInjector(colorsProvider, preferencesProvider, featureFlagsProvider, networkProvider, errorHandlerProvider, viewModelFactoryProvider, userSessionProvider, toolbarColorsProvider, beekeeperConfigProvider, connectivityServiceProvider, analyticsProvider, bridgeActionProcessorProvider, isWhitelistedBridgeUriUseCaseProvider, bridgeActionsResolverProvider, waitForBridgeInjectUseCaseProvider, homeScreenAnalyticsProvider, shouldShowNotificationDotUseCaseTypeProvider);
  }

  /**
   * Each get() runs here, once per provider per call, so injecting two fragments asks every
   * provider twice. If a get() throws, members set by earlier lines remain and the later ones stay
   * unassigned.
   */
  @Override
  public void injectMembers(HomeScreenFragment instance) {
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseFragment_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColorsProvider.get());
    // These seven setters belong to WebViewFragment_MembersInjector. The
    // connectivityServiceProvider value goes to its injectConnectivityService, while the
    // networkProvider value went to the base injectNetwork above.
    WebViewFragment_MembersInjector.injectBeekeeperConfig(instance, beekeeperConfigProvider.get());
    WebViewFragment_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    WebViewFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    WebViewFragment_MembersInjector.injectBridgeActionProcessor(instance, bridgeActionProcessorProvider.get());
    WebViewFragment_MembersInjector.injectIsWhitelistedBridgeUriUseCase(instance, isWhitelistedBridgeUriUseCaseProvider.get());
    WebViewFragment_MembersInjector.injectBridgeActionsResolver(instance, bridgeActionsResolverProvider.get());
    WebViewFragment_MembersInjector.injectWaitForBridgeInjectUseCase(instance, waitForBridgeInjectUseCaseProvider.get());
    // Only these last two members are set through this class's own setters.
    injectHomeScreenAnalytics(instance, homeScreenAnalyticsProvider.get());
    injectShouldShowNotificationDotUseCaseType(instance, shouldShowNotificationDotUseCaseTypeProvider.get());
  }

  /**
   * Static so that code holding a HomeScreenFragment, for example an injector for a subclass, can
   * set just this field. It assigns the field directly, so the field cannot be private.
   */
  public static void injectHomeScreenAnalytics(HomeScreenFragment instance,
      HomeScreenAnalytics homeScreenAnalytics) {
    instance.homeScreenAnalytics = homeScreenAnalytics;
  }

  /**
   * Follows the same pattern as injectHomeScreenAnalytics. The value is stored as given, with no
   * null check.
   */
  public static void injectShouldShowNotificationDotUseCaseType(HomeScreenFragment instance,
      ShouldShowNotificationDotUseCaseType shouldShowNotificationDotUseCaseType) {
    instance.shouldShowNotificationDotUseCaseType = shouldShowNotificationDotUseCaseType;
  }
}
