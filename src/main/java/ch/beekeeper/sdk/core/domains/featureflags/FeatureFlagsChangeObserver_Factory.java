/*
 * Builds FeatureFlagsChangeObserver from four dependencies: a ClientConfigObserver, the
 * FeatureFlags holder, the UserSession and a CoroutineScope. The factory only stores providers.
 * get resolves all four in declaration order and passes them through newInstance, the one call
 * site here of the observer's constructor. Because get does not cache, every call produces another
 * observer, built from whatever the providers return at that time.
 */
package ch.beekeeper.sdk.core.domains.featureflags;

import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver;
import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class FeatureFlagsChangeObserver_Factory implements Factory<FeatureFlagsChangeObserver> {
  private final Provider<ClientConfigObserver> clientConfigObserverProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  public FeatureFlagsChangeObserver_Factory(
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<UserSession> userSessionProvider,
      Provider<CoroutineScope> ioScopeProvider) {
    this.clientConfigObserverProvider = clientConfigObserverProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.userSessionProvider = userSessionProvider;
    this.ioScopeProvider = ioScopeProvider;
  }

  @Override
  public FeatureFlagsChangeObserver get() {
    // The CoroutineScope is resolved last. A provider that throws stops the call before the
    // observer is constructed, so no partly built observer is returned.
    return newInstance(clientConfigObserverProvider.get(), featureFlagsProvider.get(), userSessionProvider.get(), ioScopeProvider.get());
  }

  public static FeatureFlagsChangeObserver_Factory create(
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<UserSession> userSessionProvider,
      Provider<CoroutineScope> ioScopeProvider) {
    return new FeatureFlagsChangeObserver_Factory(clientConfigObserverProvider, featureFlagsProvider, userSessionProvider, ioScopeProvider);
  }

  public static FeatureFlagsChangeObserver newInstance(ClientConfigObserver clientConfigObserver,
      FeatureFlags featureFlags, UserSession userSession, CoroutineScope ioScope) {
    return new FeatureFlagsChangeObserver(clientConfigObserver, featureFlags, userSession, ioScope);
  }
}
