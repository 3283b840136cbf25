/*
 * Sets the network and mainScope fields of a DataLoader that already exists. injectMembers reads a
 * ConnectivityService and a CoroutineScope from the providers and passes them to the static
 * setters, which assign the fields directly.
 */
package ch.beekeeper.sdk.ui.utils;

import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DataLoader_MembersInjector implements MembersInjector<DataLoader> {
  private final Provider<ConnectivityService> networkProvider;

  private final Provider<CoroutineScope> mainScopeProvider;

  public DataLoader_MembersInjector(Provider<ConnectivityService> networkProvider,
      Provider<CoroutineScope> mainScopeProvider) {
    this.networkProvider = networkProvider;
    this.mainScopeProvider = mainScopeProvider;
  }

  public static MembersInjector<DataLoader> create(Provider<ConnectivityService> networkProvider,
      Provider<CoroutineScope> mainScopeProvider) {
    return new DataLoader_MembersInjector(networkProvider, mainScopeProvider);
  }

  @Override
  public void injectMembers(DataLoader instance) {
    injectNetwork(instance, networkProvider.get());
    // The provider is named for a main scope, but this injector only forwards whatever
    // CoroutineScope that binding yields and does not choose a dispatcher.
    injectMainScope(instance, mainScopeProvider.get());
  }

  public static void injectNetwork(DataLoader instance, ConnectivityService network) {
    instance.network = network;
  }

  public static void injectMainScope(DataLoader instance, CoroutineScope mainScope) {
    instance.mainScope = mainScope;
  }
}
