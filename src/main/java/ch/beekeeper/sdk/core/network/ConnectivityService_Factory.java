/*
 * Supplies ConnectivityService objects to Dagger, each built around a ConnectionMonitorType taken
 * from the stored provider. get() resolves the provider and passes its value to newInstance, so
 * every call returns a new ConnectivityService.
 */
package ch.beekeeper.sdk.core.network;

import ch.beekeeper.clients.shared.sdk.components.network.ConnectionMonitorType;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityService_Factory implements Factory<ConnectivityService> {
  /**
   * Resolution is deferred: the provider is read only when get() requests a service, not when the
   * factory is built.
   */
  private final Provider<ConnectionMonitorType> networkConnectionObserverProvider;

  public ConnectivityService_Factory(
      Provider<ConnectionMonitorType> networkConnectionObserverProvider) {
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
  }

  @Override
  public ConnectivityService get() {
    return newInstance(networkConnectionObserverProvider.get());
  }

  public static ConnectivityService_Factory create(
      Provider<ConnectionMonitorType> networkConnectionObserverProvider) {
    return new ConnectivityService_Factory(networkConnectionObserverProvider);
  }

  public static ConnectivityService newInstance(
      ConnectionMonitorType networkConnectionObserver) {
    return new ConnectivityService(networkConnectionObserver);
  }
}
