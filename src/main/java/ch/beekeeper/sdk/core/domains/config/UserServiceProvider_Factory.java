/*
 * Builds UserServiceProvider instances for Dagger from an APIManager provider and a
 * BeekeeperClient provider, the same pair of dependencies that ConfigServiceProvider takes. get()
 * resolves both and forwards them to newInstance, which calls the constructor.
 */
package ch.beekeeper.sdk.core.domains.config;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserServiceProvider_Factory implements Factory<UserServiceProvider> {
  private final Provider<APIManager> apiManagerProvider;

  private final Provider<BeekeeperClient> clientProvider;

  public UserServiceProvider_Factory(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public UserServiceProvider get() {
    // Both providers are queried on every call, the API manager first, and a distinct
    // UserServiceProvider is returned each time.
    return newInstance(apiManagerProvider.get(), clientProvider.get());
  }

  public static UserServiceProvider_Factory create(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    return new UserServiceProvider_Factory(apiManagerProvider, clientProvider);
  }

  public static UserServiceProvider newInstance(APIManager apiManager, BeekeeperClient client) {
    return new UserServiceProvider(apiManager, client);
  }
}
