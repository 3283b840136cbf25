/*
 * Dagger factory building ArtifactServiceProvider from an APIManager and a BeekeeperClient. Each
 * get() asks both providers anew and passes their results to the constructor in that order.
 * Because the factory holds providers, create() returns a new factory on every call instead of a
 * shared instance.
 */
package ch.beekeeper.sdk.core.domains.artifacts;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArtifactServiceProvider_Factory implements Factory<ArtifactServiceProvider> {
  private final Provider<APIManager> apiManagerProvider;

  private final Provider<BeekeeperClient> clientProvider;

  public ArtifactServiceProvider_Factory(Provider<APIManager> apiManagerProvider, Provider<BeekeeperClient> clientProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ArtifactServiceProvider get() {
    return newInstance(apiManagerProvider.get(), clientProvider.get());
  }

  public static ArtifactServiceProvider_Factory create(Provider<APIManager> apiManagerProvider, Provider<BeekeeperClient> clientProvider) {
    return new ArtifactServiceProvider_Factory(apiManagerProvider, clientProvider);
  }

  public static ArtifactServiceProvider newInstance(APIManager apiManager, BeekeeperClient client) {
    return new ArtifactServiceProvider(apiManager, client);
  }
}
