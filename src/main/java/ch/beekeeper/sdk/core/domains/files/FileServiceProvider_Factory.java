/*
 * Supplies FileServiceProvider instances built from an APIManager and a BeekeeperClient, each
 * fetched from its provider on every get call and handed to the constructor through newInstance.
 */
package ch.beekeeper.sdk.core.domains.files;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileServiceProvider_Factory implements Factory<FileServiceProvider> {
  private final Provider<APIManager> apiManagerProvider;

  private final Provider<BeekeeperClient> clientProvider;

  public FileServiceProvider_Factory(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public FileServiceProvider get() {
    // Each call builds a new FileServiceProvider; the API manager is fetched before the client
    // because arguments are evaluated left to right.
    return newInstance(apiManagerProvider.get(), clientProvider.get());
  }

  public static FileServiceProvider_Factory create(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    return new FileServiceProvider_Factory(apiManagerProvider, clientProvider);
  }

  public static FileServiceProvider newInstance(APIManager apiManager, BeekeeperClient client) {
    return new FileServiceProvider(apiManager, client);
  }
}
