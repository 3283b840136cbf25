/*
 * Fills a StreamSelectorFragment's fields from nine providers. injectMembers passes eight values
 * to BaseFragment_MembersInjector for the inherited fields, then sets the fragment's own
 * streamPickerAnalytics field. Every get() is called once per injection, and a repeated call
 * fetches and overwrites all nine.
 */
package ch.beekeeper.sdk.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.domains.StreamPickerAnalytics;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;
import ch.beekeeper.sdk.ui.utils.color.ToolbarColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreamSelectorFragment_MembersInjector implements MembersInjector<StreamSelectorFragment> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ToolbarColors> toolbarColorsProvider;

  /**
   * The only dependency specific to this fragment. The eight providers above match the ones
   * StreamFragment's injector passes to BaseFragment_MembersInjector.
   */
  private final Provider<StreamPickerAnalytics> streamPickerAnalyticsProvider;

  /**
   * Stores the providers without resolving them. Every parameter type is distinct, so a misordered
   * argument fails to compile.
   */
  public StreamSelectorFragment_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserSession> userSessionProvider, Provider<ToolbarColors> toolbarColorsProvider,
      Provider<StreamPickerAnalytics> streamPickerAnalyticsProvider) {
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.networkProvider = networkProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.toolbarColorsProvider = toolbarColorsProvider;
    this.streamPickerAnalyticsProvider = streamPickerAnalyticsProvider;
  }

  /**
   * Static factory returning the interface type, forwarding the nine providers in constructor
   * order.
   */
  public static MembersInjector<StreamSelectorFragment> create(
      Provider<BeekeeperColors> colorsProvider, Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserSession> userSessionProvider, Provider<ToolbarColors> toolbarColorsProvider,
      Provider<StreamPickerAnalytics> streamPickerAnalyticsProvider) {
    return new StreamSelectorFragment_MembersInjector(colorsProvider, preferencesProvider, featureFlagsProvider, networkProvider, errorHandlerProvider, viewModelFactoryProvider, userSessionProvider, toolbarColorsProvider, streamPickerAnalyticsProvider);
  }

  @Override
  public void injectMembers(StreamSelectorFragment instance) {
    // Base fields come first and the picker analytics last. An exception from any get() stops
    // injection there, leaving later fields unset.
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseFragment_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColorsProvider.get());
    injectStreamPickerAnalytics(instance, streamPickerAnalyticsProvider.get());
  }

  /**
   * Direct assignment with no null check: a null value is stored, and a null instance throws
   * NullPointerException. The field must stay non-private for this access to compile.
   */
  public static void injectStreamPickerAnalytics(StreamSelectorFragment instance,
      StreamPickerAnalytics streamPickerAnalytics) {
    instance.streamPickerAnalytics = streamPickerAnalytics;
  }
}
