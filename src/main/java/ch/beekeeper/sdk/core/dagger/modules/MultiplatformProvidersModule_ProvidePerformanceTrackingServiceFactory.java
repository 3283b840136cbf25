/*
 * Supplies a PerformanceTrackingServiceType by taking a BeekeeperSdk from its provider and handing
 * it to MultiplatformProvidersModule.providePerformanceTrackingService. The constructor and
 * create() only store the provider. The SDK is not fetched until get() runs.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvidePerformanceTrackingServiceFactory implements Factory<PerformanceTrackingServiceType> {
  /**
   * Source of the SDK. It is read again on every get(), because this class keeps no result between
   * calls.
   */
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvidePerformanceTrackingServiceFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public PerformanceTrackingServiceType get() {
    return providePerformanceTrackingService(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvidePerformanceTrackingServiceFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvidePerformanceTrackingServiceFactory(beekeeperSdkProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, so callers never receive null.
   */
  public static PerformanceTrackingServiceType providePerformanceTrackingService(BeekeeperSdk beekeeperSdk) {
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.providePerformanceTrackingService(beekeeperSdk));
  }
}
