/*
 * Dagger factory for ClickNavigationExtensionUseCase, combining the navigation extension
 * repository with the navigation extensions analytics component. The constructor stores the
 * providers and get() resolves them on every call. The two instances then go to newInstance, which
 * calls the use case constructor in the same order.
 */
package ch.beekeeper.sdk.ui.domains.more.usecases;

import ch.beekeeper.sdk.core.analytics.domains.NavigationExtensionsAnalytics;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClickNavigationExtensionUseCase_Factory implements Factory<ClickNavigationExtensionUseCase> {
  /**
   * Repository provider, resolved anew in each get() call.
   */
  private final Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider;

  /**
   * Analytics provider, passed as the constructor's second argument.
   */
  private final Provider<NavigationExtensionsAnalytics> navigationExtensionsAnalyticsProvider;

  public ClickNavigationExtensionUseCase_Factory(Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider,
      Provider<NavigationExtensionsAnalytics> navigationExtensionsAnalyticsProvider) {
    this.navigationExtensionRepositoryProvider = navigationExtensionRepositoryProvider;
    this.navigationExtensionsAnalyticsProvider = navigationExtensionsAnalyticsProvider;
  }

  @Override
  public ClickNavigationExtensionUseCase get() {
    // The repository is resolved before the analytics instance. Both are fetched per call, so this
    // factory caches nothing.
    return newInstance(navigationExtensionRepositoryProvider.get(),
        navigationExtensionsAnalyticsProvider.get());
  }

  public static ClickNavigationExtensionUseCase_Factory create(Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider,
      Provider<NavigationExtensionsAnalytics> navigationExtensionsAnalyticsProvider) {
    return new ClickNavigationExtensionUseCase_Factory(navigationExtensionRepositoryProvider,
        navigationExtensionsAnalyticsProvider);
  }

  /**
   * Builds the use case directly from ready instances, without providers.
   */
  public static ClickNavigationExtensionUseCase newInstance(NavigationExtensionRepository navigationExtensionRepository,
      NavigationExtensionsAnalytics navigationExtensionsAnalytics) {
    return new ClickNavigationExtensionUseCase(navigationExtensionRepository,
        navigationExtensionsAnalytics);
  }
}
