/*
 * Creates ProfileServiceProvider instances from an APIManager and a BeekeeperClient. get resolves
 * both through their providers on every call and constructs a new object via newInstance. create
 * merely captures the providers for later use.
 */
package ch.beekeeper.sdk.core.domains.profiles;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileServiceProvider_Factory implements Factory<ProfileServiceProvider> {
  private final Provider<APIManager> apiManagerProvider;

  private final Provider<BeekeeperClient> clientProvider;

  public ProfileServiceProvider_Factory(Provider<APIManager> apiManagerProvider, Provider<BeekeeperClient> clientProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ProfileServiceProvider get() {
    return newInstance(apiManagerProvider.get(), clientProvider.get());
  }

  public static ProfileServiceProvider_Factory create(Provider<APIManager> apiManagerProvider, Provider<BeekeeperClient> clientProvider) {
    return new ProfileServiceProvider_Factory(apiManagerProvider, clientProvider);
  }

  /**
   * Constructs a ProfileServiceProvider directly from dependencies the caller already holds.
   */
  public static ProfileServiceProvider newInstance(APIManager apiManager, BeekeeperClient client) {
    return new ProfileServiceProvider(apiManager, client);
  }
}
