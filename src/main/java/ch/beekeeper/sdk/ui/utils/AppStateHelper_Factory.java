/*
 * Builds AppStateHelper objects for Dagger from eleven provided dependencies. The constructor and
 * create only store the providers, and nothing is resolved until get. get asks each provider for a
 * value at that moment and passes the values by position to newInstance, which calls the
 * AppStateHelper constructor. When a dependency is added or removed, the order in the constructor,
 * get, create and newInstance must be changed together to keep matching AppStateHelper's parameter
 * list.
 */
package ch.beekeeper.sdk.ui.utils;

import android.app.Application;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.PendoWrapper;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver;
import ch.beekeeper.sdk.core.network.NetworkConfigUpdater;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.authentication.usecases.UpdateAccountCredentialsUseCase;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AppStateHelper_Factory implements Factory<AppStateHelper> {
  private final Provider<Application> applicationProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ClientConfigObserver> clientConfigObserverProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PendoWrapper> pendoWrapperProvider;

  private final Provider<UpdateAccountCredentialsUseCase> updateAccountCredentialsUseCaseProvider;

  private final Provider<NetworkConfigUpdater> networkConfigUpdaterProvider;

  /**
   * Provider for the CoroutineScope handed to AppStateHelper as its IO scope. Which dispatcher
   * backs it is decided by the binding, not here.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  /**
   * Stores all eleven providers without calling them, so building the factory creates none of the
   * dependencies.
   */
  public AppStateHelper_Factory(Provider<Application> applicationProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<UserSession> userSessionProvider, Provider<UserPreferences> preferencesProvider,
      Provider<BeekeeperColors> colorsProvider, Provider<Analytics> analyticsProvider,
      Provider<PendoWrapper> pendoWrapperProvider,
      Provider<UpdateAccountCredentialsUseCase> updateAccountCredentialsUseCaseProvider,
      Provider<NetworkConfigUpdater> networkConfigUpdaterProvider,
      Provider<CoroutineScope> ioScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.clientConfigObserverProvider = clientConfigObserverProvider;
    this.userSessionProvider = userSessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.colorsProvider = colorsProvider;
    this.analyticsProvider = analyticsProvider;
    this.pendoWrapperProvider = pendoWrapperProvider;
    this.updateAccountCredentialsUseCaseProvider = updateAccountCredentialsUseCaseProvider;
    this.networkConfigUpdaterProvider = networkConfigUpdaterProvider;
    this.ioScopeProvider = ioScopeProvider;
  }

  @Override
  public AppStateHelper get() {
    // Each provider is invoked once per call, in constructor order. If any provider throws, no
    // AppStateHelper is created and the exception reaches the caller.
    return newInstance(applicationProvider.get(), featureFlagsProvider.get(), clientConfigObserverProvider.get(), userSessionProvider.get(), preferencesProvider.get(), colorsProvider.get(), analyticsProvider.get(), pendoWrapperProvider.get(), updateAccountCredentialsUseCaseProvider.get(), networkConfigUpdaterProvider.get(), ioScopeProvider.get());
  }

  /**
   * Static entry point used in place of the constructor. It returns a new factory on each call
   * rather than a cached one, because the factory holds caller-supplied providers.
   */
  public static AppStateHelper_Factory create(Provider<Application> applicationProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<UserSession> userSessionProvider, Provider<UserPreferences> preferencesProvider,
      Provider<BeekeeperColors> colorsProvider, Provider<Analytics> analyticsProvider,
      Provider<PendoWrapper> pendoWrapperProvider,
      Provider<UpdateAccountCredentialsUseCase> updateAccountCredentialsUseCaseProvider,
      Provider<NetworkConfigUpdater> networkConfigUpdaterProvider,
      Provider<CoroutineScope> ioScopeProvider) {
    return new AppStateHelper_Factory(applicationProvider, featureFlagsProvider, clientConfigObserverProvider, userSessionProvider, preferencesProvider, colorsProvider, analyticsProvider, pendoWrapperProvider, updateAccountCredentialsUseCaseProvider, networkConfigUpdaterProvider, ioScopeProvider);
  }

  /**
   * Calls the constructor directly with values that are already resolved, so an AppStateHelper can
   * be built here without any providers.
   */
  public static AppStateHelper newInstance(Application application, FeatureFlags featureFlags,
      ClientConfigObserver clientConfigObserver, UserSession userSession,
      UserPreferences preferences, BeekeeperColors colors, Analytics analytics,
      PendoWrapper pendoWrapper, UpdateAccountCredentialsUseCase updateAccountCredentialsUseCase,
      NetworkConfigUpdater networkConfigUpdater, CoroutineScope ioScope) {
    return new AppStateHelper(application, featureFlags, clientConfigObserver, userSession, preferences, colors, analytics, pendoWrapper, updateAccountCredentialsUseCase, networkConfigUpdater, ioScope);
  }
}
