/*
 * Builds WaitForNetworkWithBackoffUseCase from a connectivity service, an Rx scheduler provider
 * and a coroutine dispatcher. The factory holds a provider for each, and on get() it resolves all
 * three in constructor order and passes them to newInstance.
 */
package ch.beekeeper.features.chat.xmpp.usecases;

import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WaitForNetworkWithBackoffUseCase_Factory implements Factory<WaitForNetworkWithBackoffUseCase> {
  private final Provider<ConnectivityService> connectivityServiceProvider;

  /**
   * Named schedulerProvider after the SchedulerProvider type it supplies, but the field is a
   * Provider wrapping that object, so get() is needed to reach the scheduler provider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public WaitForNetworkWithBackoffUseCase_Factory(
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public WaitForNetworkWithBackoffUseCase get() {
    // Every call yields a new use case. Both the Rx scheduler provider and the coroutine
    // dispatcher are resolved each time rather than cached in this factory.
    return newInstance(connectivityServiceProvider.get(), schedulerProvider.get(), ioDispatcherProvider.get());
  }

  public static WaitForNetworkWithBackoffUseCase_Factory create(
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new WaitForNetworkWithBackoffUseCase_Factory(connectivityServiceProvider, schedulerProvider, ioDispatcherProvider);
  }

  public static WaitForNetworkWithBackoffUseCase newInstance(
      ConnectivityService connectivityService, SchedulerProvider schedulerProvider,
      CoroutineDispatcher ioDispatcher) {
    return new WaitForNetworkWithBackoffUseCase(connectivityService, schedulerProvider, ioDispatcher);
  }
}
