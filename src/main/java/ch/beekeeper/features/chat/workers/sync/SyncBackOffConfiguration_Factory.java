/*
 * Creates SyncBackOffConfiguration objects by resolving a SchedulerProvider and a
 * ConnectivityService from providers and passing them to its constructor. get() resolves both on
 * each call. create() wraps the providers, and newInstance() does the construction.
 */
package ch.beekeeper.features.chat.workers.sync;

import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncBackOffConfiguration_Factory implements Factory<SyncBackOffConfiguration> {
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Named connectivityMonitorProvider but typed as a ConnectivityService provider; it is passed as
   * the constructor's second argument.
   */
  private final Provider<ConnectivityService> connectivityMonitorProvider;

  public SyncBackOffConfiguration_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<ConnectivityService> connectivityMonitorProvider) {
    this.schedulerProvider = schedulerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public SyncBackOffConfiguration get() {
    return newInstance(schedulerProvider.get(), connectivityMonitorProvider.get());
  }

  public static SyncBackOffConfiguration_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ConnectivityService> connectivityMonitorProvider) {
    return new SyncBackOffConfiguration_Factory(schedulerProvider, connectivityMonitorProvider);
  }

  public static SyncBackOffConfiguration newInstance(SchedulerProvider schedulerProvider,
      ConnectivityService connectivityMonitor) {
    // Argument order must match SyncBackOffConfiguration's constructor: scheduler provider first,
    // then connectivity service.
    return new SyncBackOffConfiguration(schedulerProvider, connectivityMonitor);
  }
}
