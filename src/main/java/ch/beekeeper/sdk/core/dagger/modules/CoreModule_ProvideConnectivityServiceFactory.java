/*
 * Derives the ConnectivityService from the BeekeeperSdk. get() resolves the SDK from its provider
 * and passes it to CoreModule.provideConnectivityService, whose result must not be null.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideConnectivityServiceFactory implements Factory<ConnectivityService> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public CoreModule_ProvideConnectivityServiceFactory(Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public ConnectivityService get() {
    // If this provider is a CoreModule_ProvideBeekeeperSdkFactory with nothing caching it, each
    // call here also rebuilds the SDK and all eighteen of its dependencies.
    return provideConnectivityService(beekeeperSdkProvider.get());
  }

  public static CoreModule_ProvideConnectivityServiceFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new CoreModule_ProvideConnectivityServiceFactory(beekeeperSdkProvider);
  }

  public static ConnectivityService provideConnectivityService(BeekeeperSdk beekeeperSdk) {
    return Preconditions.checkNotNullFromProvides(CoreModule.provideConnectivityService(beekeeperSdk));
  }
}
