/*
 * Builds ConfigServiceProvider instances for Dagger from an APIManager provider and a
 * BeekeeperClient provider. create() only stores the two providers, and each get() resolves them
 * and calls newInstance, so every call returns a separate ConfigServiceProvider.
 */
package ch.beekeeper.sdk.core.domains.config;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigServiceProvider_Factory implements Factory<ConfigServiceProvider> {
  private final Provider<APIManager> apiManagerProvider;

  private final Provider<BeekeeperClient> clientProvider;

  public ConfigServiceProvider_Factory(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ConfigServiceProvider get() {
    return newInstance(apiManagerProvider.get(), clientProvider.get());
  }

  public static ConfigServiceProvider_Factory create(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    return new ConfigServiceProvider_Factory(apiManagerProvider, clientProvider);
  }

  /**
   * Can be called without Dagger when an APIManager and a BeekeeperClient are already at hand; it
   * only forwards them to the constructor.
   */
  public static ConfigServiceProvider newInstance(APIManager apiManager, BeekeeperClient client) {
    return new ConfigServiceProvider(apiManager, client);
  }
}
