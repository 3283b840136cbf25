/*
 * Supplies PostServiceProvider objects for Dagger. The constructor and create() store one provider
 * for the APIManager and one for the BeekeeperClient. get() resolves the APIManager first, then
 * the client, and passes both to newInstance, which constructs a new PostServiceProvider each time
 * and keeps no reference.
 */
package ch.beekeeper.sdk.core.domains.streams.posts;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostServiceProvider_Factory implements Factory<PostServiceProvider> {
  private final Provider<APIManager> apiManagerProvider;

  private final Provider<BeekeeperClient> clientProvider;

  public PostServiceProvider_Factory(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public PostServiceProvider get() {
    // Each call produces a separate object, so callers that need one shared instance must get it
    // from a scoped binding elsewhere.
    return newInstance(apiManagerProvider.get(), clientProvider.get());
  }

  public static PostServiceProvider_Factory create(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    return new PostServiceProvider_Factory(apiManagerProvider, clientProvider);
  }

  public static PostServiceProvider newInstance(APIManager apiManager, BeekeeperClient client) {
    return new PostServiceProvider(apiManager, client);
  }
}
