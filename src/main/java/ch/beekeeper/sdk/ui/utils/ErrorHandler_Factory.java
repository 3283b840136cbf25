/*
 * Dagger factory that builds an ErrorHandler from the connectivity service its provider supplies.
 * create wraps a provider in a new factory. Each get calls the provider again and returns a new
 * handler, while newInstance builds one from a service given directly.
 */
package ch.beekeeper.sdk.ui.utils;

import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorHandler_Factory implements Factory<ErrorHandler> {
  private final Provider<ConnectivityService> networkProvider;

  public ErrorHandler_Factory(Provider<ConnectivityService> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public ErrorHandler get() {
    return newInstance(networkProvider.get());
  }

  public static ErrorHandler_Factory create(Provider<ConnectivityService> networkProvider) {
    return new ErrorHandler_Factory(networkProvider);
  }

  public static ErrorHandler newInstance(ConnectivityService network) {
    return new ErrorHandler(network);
  }
}
