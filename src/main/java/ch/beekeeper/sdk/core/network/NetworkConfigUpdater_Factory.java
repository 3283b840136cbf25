/*
 * Creates NetworkConfigUpdater objects for Dagger from a UserSession and the BeekeeperSdk. The two
 * providers are stored at construction and read, user session first, each time get() runs.
 * newInstance then builds a new updater, so repeated get() calls give separate updaters that may
 * share the same session and SDK objects.
 */
package ch.beekeeper.sdk.core.network;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.sdk.core.authentication.UserSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkConfigUpdater_Factory implements Factory<NetworkConfigUpdater> {
  private final Provider<UserSession> userSessionProvider;

  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public NetworkConfigUpdater_Factory(Provider<UserSession> userSessionProvider,
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.userSessionProvider = userSessionProvider;
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public NetworkConfigUpdater get() {
    return newInstance(userSessionProvider.get(), beekeeperSdkProvider.get());
  }

  public static NetworkConfigUpdater_Factory create(Provider<UserSession> userSessionProvider,
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new NetworkConfigUpdater_Factory(userSessionProvider, beekeeperSdkProvider);
  }

  public static NetworkConfigUpdater newInstance(UserSession userSession,
      BeekeeperSdk beekeeperSdk) {
    // Callers that already hold both objects can use this directly and skip the providers.
    return new NetworkConfigUpdater(userSession, beekeeperSdk);
  }
}
