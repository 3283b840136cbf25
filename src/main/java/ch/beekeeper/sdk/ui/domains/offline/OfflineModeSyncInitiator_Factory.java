/*
 * Builds OfflineModeSyncInitiator objects for the Dagger graph from twelve dependencies. Each
 * dependency is held as a javax.inject Provider, so none is resolved until an instance is
 * requested. The constructor and create() only store the providers; get() pulls one value from
 * every provider and hands them to newInstance(), which calls the OfflineModeSyncInitiator
 * constructor. The factory keeps no state beyond the providers, so each get() call builds a fresh
 * initiator. Whether the injected dependencies themselves are shared depends on how each provider
 * is bound.
 */
package ch.beekeeper.sdk.ui.domains.offline;

import android.content.Context;

import ch.beekeeper.clients.shared.sdk.components.streams.sync.service.StreamsSyncServiceType;
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class OfflineModeSyncInitiator_Factory implements Factory<OfflineModeSyncInitiator> {
  /**
   * Fields are final and set once in the constructor. Their declaration order mirrors the argument
   * order used by get() and newInstance().
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<OfflineModeSyncStarter> offlineModeSyncStarterProvider;

  private final Provider<StreamsSyncServiceType> offlineStreamsSyncServiceProvider;

  private final Provider<PerformanceTrackingServiceType> performanceTrackingProvider;

  /**
   * Two providers share the CoroutineScope type, so the compiler cannot catch them being swapped.
   * mainScopeProvider must feed the mainScope parameter and ioScopeProvider the ioScope parameter,
   * or the initiator would receive the wrong scope for each role.
   */
  private final Provider<CoroutineScope> mainScopeProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  /**
   * Stores the providers without null checks, so a null provider fails with a NullPointerException
   * only when get() first calls it.
   */
  public OfflineModeSyncInitiator_Factory(Provider<Context> contextProvider,
      Provider<UserSession> userSessionProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<BeekeeperColors> colorsProvider,
      Provider<ConnectivityService> networkProvider, Provider<Clock> clockProvider,
      Provider<OfflineModeSyncStarter> offlineModeSyncStarterProvider,
      Provider<StreamsSyncServiceType> offlineStreamsSyncServiceProvider,
      Provider<PerformanceTrackingServiceType> performanceTrackingProvider,
      Provider<CoroutineScope> mainScopeProvider, Provider<CoroutineScope> ioScopeProvider) {
    this.contextProvider = contextProvider;
    this.userSessionProvider = userSessionProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.preferencesProvider = preferencesProvider;
    this.colorsProvider = colorsProvider;
    this.networkProvider = networkProvider;
    this.clockProvider = clockProvider;
    this.offlineModeSyncStarterProvider = offlineModeSyncStarterProvider;
    this.offlineStreamsSyncServiceProvider = offlineStreamsSyncServiceProvider;
    this.performanceTrackingProvider = performanceTrackingProvider;
    this.mainScopeProvider = mainScopeProvider;
    this.ioScopeProvider = ioScopeProvider;
  }

  @Override
  public OfflineModeSyncInitiator get() {
    // Calls get() on every provider exactly once per invocation, left to right in argument order,
    // then delegates to newInstance(). If any provider throws, no initiator is built and the
    // exception propagates.
    return newInstance(contextProvider.get(), userSessionProvider.get(), featureFlagsProvider.get(), preferencesProvider.get(), colorsProvider.get(), networkProvider.get(), clockProvider.get(), offlineModeSyncStarterProvider.get(), offlineStreamsSyncServiceProvider.get(), performanceTrackingProvider.get(), mainScopeProvider.get(), ioScopeProvider.get());
  }

  /**
   * Static equivalent of the constructor with identical parameter order, returning a new factory
   * on every call.
   */
  public static OfflineModeSyncInitiator_Factory create(Provider<Context> contextProvider,
      Provider<UserSession> userSessionProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<BeekeeperColors> colorsProvider,
      Provider<ConnectivityService> networkProvider, Provider<Clock> clockProvider,
      Provider<OfflineModeSyncStarter> offlineModeSyncStarterProvider,
      Provider<StreamsSyncServiceType> offlineStreamsSyncServiceProvider,
      Provider<PerformanceTrackingServiceType> performanceTrackingProvider,
      Provider<CoroutineScope> mainScopeProvider, Provider<CoroutineScope> ioScopeProvider) {
    return new OfflineModeSyncInitiator_Factory(contextProvider, userSessionProvider, featureFlagsProvider, preferencesProvider, colorsProvider, networkProvider, clockProvider, offlineModeSyncStarterProvider, offlineStreamsSyncServiceProvider, performanceTrackingProvider, mainScopeProvider, ioScopeProvider);
  }

  /**
   * Builds an initiator directly from already resolved values, bypassing the providers. get()
   * funnels through here, so construction lives in one place.
   */
  public static OfflineModeSyncInitiator newInstance(Context context, UserSession userSession,
      FeatureFlags featureFlags, UserPreferences preferences, BeekeeperColors colors,
      ConnectivityService network, Clock clock, OfflineModeSyncStarter offlineModeSyncStarter,
      StreamsSyncServiceType offlineStreamsSyncService,
      PerformanceTrackingServiceType performanceTracking, CoroutineScope mainScope,
      CoroutineScope ioScope) {
    return new OfflineModeSyncInitiator(context, userSession, featureFlags, preferences, colors, network, clock, offlineModeSyncStarter, offlineStreamsSyncService, performanceTracking, mainScope, ioScope);
  }
}
