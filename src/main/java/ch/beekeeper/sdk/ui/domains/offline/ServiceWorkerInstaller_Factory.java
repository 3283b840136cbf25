/*
 * Builds ServiceWorkerInstaller objects from eight dependencies: an Android Context, feature
 * flags, the user session, connectivity, user preferences, colors, a CoroutineDispatcher and a
 * CoroutineScope. The stored providers are resolved one by one inside get() and passed to
 * newInstance(), which constructs a new installer on every call.
 */
package ch.beekeeper.sdk.ui.domains.offline;

import android.content.Context;

import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class ServiceWorkerInstaller_Factory implements Factory<ServiceWorkerInstaller> {
  private final Provider<Context> contextProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  /**
   * The installer receives a CoroutineDispatcher and a CoroutineScope as two separate
   * dependencies, each from its own provider.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Only assigns fields; no provider is invoked here, so constructing the factory touches neither
   * the Context nor the session.
   */
  public ServiceWorkerInstaller_Factory(Provider<Context> contextProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<UserSession> userSessionProvider,
      Provider<ConnectivityService> networkProvider, Provider<UserPreferences> preferencesProvider,
      Provider<BeekeeperColors> colorsProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.userSessionProvider = userSessionProvider;
    this.networkProvider = networkProvider;
    this.preferencesProvider = preferencesProvider;
    this.colorsProvider = colorsProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ServiceWorkerInstaller get() {
    // Resolves all eight providers in order on each call. An exception from any provider
    // propagates, and no installer is created.
    return newInstance(contextProvider.get(), featureFlagsProvider.get(), userSessionProvider.get(), networkProvider.get(), preferencesProvider.get(), colorsProvider.get(), dispatcherProvider.get(), scopeProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same argument order.
   */
  public static ServiceWorkerInstaller_Factory create(Provider<Context> contextProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<UserSession> userSessionProvider,
      Provider<ConnectivityService> networkProvider, Provider<UserPreferences> preferencesProvider,
      Provider<BeekeeperColors> colorsProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new ServiceWorkerInstaller_Factory(contextProvider, featureFlagsProvider, userSessionProvider, networkProvider, preferencesProvider, colorsProvider, dispatcherProvider, scopeProvider);
  }

  /**
   * Constructs an installer from already resolved values; get() routes through this method.
   */
  public static ServiceWorkerInstaller newInstance(Context context, FeatureFlags featureFlags,
      UserSession userSession, ConnectivityService network, UserPreferences preferences,
      BeekeeperColors colors, CoroutineDispatcher dispatcher, CoroutineScope scope) {
    // Passes arguments positionally in the order the ServiceWorkerInstaller constructor declares
    // them.
    return new ServiceWorkerInstaller(context, featureFlags, userSession, network, preferences, colors, dispatcher, scope);
  }
}
