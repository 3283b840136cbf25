/*
 * Supplies NavigationExtensionServiceProvider instances built from an APIManager and a
 * BeekeeperClient. get asks both providers for a value and passes them to newInstance, which calls
 * the constructor, so each get yields a new object. create only stores the two providers, and
 * nothing is resolved until get runs.
 */
package ch.beekeeper.sdk.core.domains.navigationextensions;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationExtensionServiceProvider_Factory implements Factory<NavigationExtensionServiceProvider> {
  private final Provider<APIManager> apiManagerProvider;

  private final Provider<BeekeeperClient> clientProvider;

  public NavigationExtensionServiceProvider_Factory(Provider<APIManager> apiManagerProvider, Provider<BeekeeperClient> clientProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public NavigationExtensionServiceProvider get() {
    return newInstance(apiManagerProvider.get(), clientProvider.get());
  }

  public static NavigationExtensionServiceProvider_Factory create(Provider<APIManager> apiManagerProvider, Provider<BeekeeperClient> clientProvider) {
    return new NavigationExtensionServiceProvider_Factory(apiManagerProvider, clientProvider);
  }

  /**
   * Arguments follow the constructor's order, manager first and then client; also usable directly
   * when both are already at hand.
   */
  public static NavigationExtensionServiceProvider newInstance(APIManager apiManager, BeekeeperClient client) {
    return new NavigationExtensionServiceProvider(apiManager, client);
  }
}
