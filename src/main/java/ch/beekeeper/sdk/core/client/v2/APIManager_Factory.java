/*
 * Builds APIManager objects from three injected providers. get() pulls a TokenManager, a
 * UserSession and a NetworkConnectionMonitor, then passes them to newInstance, which calls the
 * constructor.
 */
package ch.beekeeper.sdk.core.client.v2;

import ch.beekeeper.clients.shared.sdk.components.network.NetworkConnectionMonitor;
import ch.beekeeper.sdk.core.authentication.UserSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APIManager_Factory implements Factory<APIManager> {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<NetworkConnectionMonitor> networkProvider;

  public APIManager_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<NetworkConnectionMonitor> networkProvider) {
    // Providers are stored without any null check, so a null one fails with a NullPointerException
    // only when get() dereferences it.
    this.tokenManagerProvider = tokenManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public APIManager get() {
    // Arguments are evaluated left to right, so the token manager is resolved before the session
    // and the monitor. Each call builds a fresh APIManager.
    return newInstance(tokenManagerProvider.get(), userSessionProvider.get(), networkProvider.get());
  }

  public static APIManager_Factory create(Provider<TokenManager> tokenManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<NetworkConnectionMonitor> networkProvider) {
    return new APIManager_Factory(tokenManagerProvider, userSessionProvider, networkProvider);
  }

  /**
   * Lets code that already holds the three objects construct an APIManager without going through
   * providers.
   */
  public static APIManager newInstance(TokenManager tokenManager, UserSession userSession,
      NetworkConnectionMonitor network) {
    return new APIManager(tokenManager, userSession, network);
  }
}
