/*
 * Builds PromptServiceProvider objects from two injected providers, one for the APIManager and one
 * for the BeekeeperClient. create() and the public constructor produce the same factory. get()
 * resolves both dependencies and hands them to newInstance, which calls the constructor directly
 * and caches nothing, so each call yields a separate service provider.
 */
package ch.beekeeper.sdk.core.domains.prompts;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromptServiceProvider_Factory implements Factory<PromptServiceProvider> {
  private final Provider<APIManager> apiManagerProvider;

  private final Provider<BeekeeperClient> clientProvider;

  public PromptServiceProvider_Factory(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public PromptServiceProvider get() {
    // Java evaluates arguments left to right, so the APIManager is fetched before the client on
    // every call. Whether those objects are shared depends on the providers, not on this factory.
    return newInstance(apiManagerProvider.get(), clientProvider.get());
  }

  public static PromptServiceProvider_Factory create(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    return new PromptServiceProvider_Factory(apiManagerProvider, clientProvider);
  }

  public static PromptServiceProvider newInstance(APIManager apiManager,
      BeekeeperClient client) {
    return new PromptServiceProvider(apiManager, client);
  }
}
