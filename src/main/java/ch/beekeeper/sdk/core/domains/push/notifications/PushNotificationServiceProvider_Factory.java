/*
 * Creates PushNotificationServiceProvider objects for Dagger. The factory only stores a provider
 * for the APIManager and one for the BeekeeperClient. Each get() call resolves both, APIManager
 * first, and passes them to the static newInstance, which builds a fresh service provider.
 * create() is a static route to the constructor that takes the same two providers.
 */
package ch.beekeeper.sdk.core.domains.push.notifications;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationServiceProvider_Factory implements Factory<PushNotificationServiceProvider> {
  /**
   * Both providers are kept as given and first used inside get(), so building this factory never
   * creates an APIManager or a client by itself.
   */
  private final Provider<APIManager> apiManagerProvider;

  private final Provider<BeekeeperClient> clientProvider;

  public PushNotificationServiceProvider_Factory(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public PushNotificationServiceProvider get() {
    return newInstance(apiManagerProvider.get(), clientProvider.get());
  }

  public static PushNotificationServiceProvider_Factory create(
      Provider<APIManager> apiManagerProvider, Provider<BeekeeperClient> clientProvider) {
    return new PushNotificationServiceProvider_Factory(apiManagerProvider, clientProvider);
  }

  public static PushNotificationServiceProvider newInstance(APIManager apiManager,
      BeekeeperClient client) {
    return new PushNotificationServiceProvider(apiManager, client);
  }
}
