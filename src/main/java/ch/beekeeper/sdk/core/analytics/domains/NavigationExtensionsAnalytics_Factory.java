/*
 * Dagger factory for the dependency-free NavigationExtensionsAnalytics.
 */
package ch.beekeeper.sdk.core.analytics.domains;

import dagger.internal.Factory;

public final class NavigationExtensionsAnalytics_Factory implements Factory<NavigationExtensionsAnalytics> {
  @Override
  public NavigationExtensionsAnalytics get() {
    // Builds a new analytics object on every call.
    return newInstance();
  }

  public static NavigationExtensionsAnalytics_Factory create() {
    // All callers share one factory instance, created lazily by the holder class on first use.
    return InstanceHolder.INSTANCE;
  }

  public static NavigationExtensionsAnalytics newInstance() {
    return new NavigationExtensionsAnalytics();
  }

  private static final class InstanceHolder {
    private static final NavigationExtensionsAnalytics_Factory INSTANCE = new NavigationExtensionsAnalytics_Factory();
  }
}
