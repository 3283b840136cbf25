/*
 * Supplies StreamServiceProvider objects built from an APIManager and a BeekeeperClient. The
 * constructor and create() only capture the two providers. get() pulls one value from each, in
 * argument order, and forwards them to newInstance. newInstance constructs a new service provider
 * on each call without keeping any reference.
 */
package ch.beekeeper.sdk.core.domains.streams;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamServiceProvider_Factory implements Factory<StreamServiceProvider> {
  private final Provider<APIManager> apiManagerProvider;

  private final Provider<BeekeeperClient> clientProvider;

  public StreamServiceProvider_Factory(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public StreamServiceProvider get() {
    return newInstance(apiManagerProvider.get(), clientProvider.get());
  }

  public static StreamServiceProvider_Factory create(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    return new StreamServiceProvider_Factory(apiManagerProvider, clientProvider);
  }

  /**
   * newInstance uses neither provider, so a caller that already holds both objects can build the
   * service directly.
   */
  public static StreamServiceProvider newInstance(APIManager apiManager, BeekeeperClient client) {
    return new StreamServiceProvider(apiManager, client);
  }
}
