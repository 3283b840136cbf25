/*
 * Builds HomeScreenAnalytics for dependency injection from a FeatureFlags provider and an
 * Analytics provider. create() stores both, and get() resolves them and forwards them to
 * newInstance, which calls the constructor.
 */
package ch.beekeeper.sdk.core.analytics.domains;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeScreenAnalytics_Factory implements Factory<HomeScreenAnalytics> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<Analytics> analyticsProvider;

  public HomeScreenAnalytics_Factory(Provider<FeatureFlags> featureFlagsProvider,
      Provider<Analytics> analyticsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public HomeScreenAnalytics get() {
    // Both dependencies are fetched again on each call, feature flags first and then analytics,
    // and a new HomeScreenAnalytics is returned every time.
    return newInstance(featureFlagsProvider.get(), analyticsProvider.get());
  }

  public static HomeScreenAnalytics_Factory create(Provider<FeatureFlags> featureFlagsProvider,
      Provider<Analytics> analyticsProvider) {
    return new HomeScreenAnalytics_Factory(featureFlagsProvider, analyticsProvider);
  }

  public static HomeScreenAnalytics newInstance(FeatureFlags featureFlags, Analytics analytics) {
    return new HomeScreenAnalytics(featureFlags, analytics);
  }
}
