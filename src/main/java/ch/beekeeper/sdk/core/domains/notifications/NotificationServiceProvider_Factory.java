/*
 * Builds NotificationServiceProvider objects on demand. Each get fetches an APIManager and a
 * BeekeeperClient from their providers and constructs a fresh instance through newInstance. create
 * wraps the providers in a new factory without resolving either one.
 */
package ch.beekeeper.sdk.core.domains.notifications;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationServiceProvider_Factory implements Factory<NotificationServiceProvider> {
  private final Provider<APIManager> apiManagerProvider;

  private final Provider<BeekeeperClient> clientProvider;

  public NotificationServiceProvider_Factory(Provider<APIManager> apiManagerProvider, Provider<BeekeeperClient> clientProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public NotificationServiceProvider get() {
    return newInstance(apiManagerProvider.get(), clientProvider.get());
  }

  public static NotificationServiceProvider_Factory create(Provider<APIManager> apiManagerProvider, Provider<BeekeeperClient> clientProvider) {
    return new NotificationServiceProvider_Factory(apiManagerProvider, clientProvider);
  }

  /**
   * Bypasses the providers when the caller already has both dependencies.
   */
  public static NotificationServiceProvider newInstance(APIManager apiManager, BeekeeperClient client) {
    return new NotificationServiceProvider(apiManager, client);
  }
}
