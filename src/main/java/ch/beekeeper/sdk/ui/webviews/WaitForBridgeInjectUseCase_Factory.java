/*
 * Builds a WaitForBridgeInjectUseCase from FeatureFlags, a PerformanceTrackingServiceType and a
 * CoroutineDispatcher (ioDispatcher). create() captures the providers. get() resolves all three in
 * constructor order, and newInstance calls the constructor, so each get() produces a new use case.
 * The dispatcher is passed in rather than picked by the use case, so the use case receives
 * whichever dispatcher its provider is bound to.
 */
package ch.beekeeper.sdk.ui.webviews;

import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType;
import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WaitForBridgeInjectUseCase_Factory implements Factory<WaitForBridgeInjectUseCase> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<PerformanceTrackingServiceType> performanceTrackingProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public WaitForBridgeInjectUseCase_Factory(Provider<FeatureFlags> featureFlagsProvider,
      Provider<PerformanceTrackingServiceType> performanceTrackingProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.performanceTrackingProvider = performanceTrackingProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public WaitForBridgeInjectUseCase get() {
    // The providers are called left to right; if one throws, the later ones are skipped and no use
    // case is built.
    return newInstance(featureFlagsProvider.get(), performanceTrackingProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * The providers are not read during create(), so a failing binding surfaces only on the first
   * get().
   */
  public static WaitForBridgeInjectUseCase_Factory create(
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<PerformanceTrackingServiceType> performanceTrackingProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new WaitForBridgeInjectUseCase_Factory(featureFlagsProvider, performanceTrackingProvider, ioDispatcherProvider);
  }

  public static WaitForBridgeInjectUseCase newInstance(FeatureFlags featureFlags,
      PerformanceTrackingServiceType performanceTracking, CoroutineDispatcher ioDispatcher) {
    return new WaitForBridgeInjectUseCase(featureFlags, performanceTracking, ioDispatcher);
  }
}
