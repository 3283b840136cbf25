/*
 * Supplies CommentServiceProvider objects. get pulls an APIManager and a BeekeeperClient from
 * their providers each time and passes them to the constructor through newInstance, so no instance
 * is shared between calls. create just wraps the providers.
 */
package ch.beekeeper.sdk.core.domains.streams.comments;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentServiceProvider_Factory implements Factory<CommentServiceProvider> {
  private final Provider<APIManager> apiManagerProvider;

  private final Provider<BeekeeperClient> clientProvider;

  public CommentServiceProvider_Factory(Provider<APIManager> apiManagerProvider, Provider<BeekeeperClient> clientProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public CommentServiceProvider get() {
    return newInstance(apiManagerProvider.get(), clientProvider.get());
  }

  public static CommentServiceProvider_Factory create(Provider<APIManager> apiManagerProvider, Provider<BeekeeperClient> clientProvider) {
    return new CommentServiceProvider_Factory(apiManagerProvider, clientProvider);
  }

  /**
   * Builds the provider directly when both dependencies are already available.
   */
  public static CommentServiceProvider newInstance(APIManager apiManager, BeekeeperClient client) {
    return new CommentServiceProvider(apiManager, client);
  }
}
