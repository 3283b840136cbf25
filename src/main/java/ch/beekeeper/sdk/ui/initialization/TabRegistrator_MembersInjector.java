/*
 * Dagger members injector that assigns homeTabProvider and navigationAnalytics on an existing
 * TabRegistrator. injectMembers resolves both providers and delegates to the two static setters,
 * which callers can also use alone to assign a single field.
 */
package ch.beekeeper.sdk.ui.initialization;

import ch.beekeeper.sdk.core.analytics.domains.NavigationAnalytics;
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabRegistrator_MembersInjector implements MembersInjector<TabRegistrator> {
  private final Provider<HomeTabProvider> homeTabProvider;

  private final Provider<NavigationAnalytics> navigationAnalyticsProvider;

  public TabRegistrator_MembersInjector(Provider<HomeTabProvider> homeTabProvider,
      Provider<NavigationAnalytics> navigationAnalyticsProvider) {
    this.homeTabProvider = homeTabProvider;
    this.navigationAnalyticsProvider = navigationAnalyticsProvider;
  }

  public static MembersInjector<TabRegistrator> create(Provider<HomeTabProvider> homeTabProvider,
      Provider<NavigationAnalytics> navigationAnalyticsProvider) {
    return new TabRegistrator_MembersInjector(homeTabProvider, navigationAnalyticsProvider);
  }

  @Override
  public void injectMembers(TabRegistrator instance) {
    // Fields are set in this order, home tab provider first. Each provider is resolved right here,
    // so if an earlier get() throws, the later field stays unassigned.
    injectHomeTabProvider(instance, homeTabProvider.get());
    injectNavigationAnalytics(instance, navigationAnalyticsProvider.get());
  }

  public static void injectHomeTabProvider(TabRegistrator instance,
      HomeTabProvider homeTabProvider) {
    instance.homeTabProvider = homeTabProvider;
  }

  public static void injectNavigationAnalytics(TabRegistrator instance,
      NavigationAnalytics navigationAnalytics) {
    instance.navigationAnalytics = navigationAnalytics;
  }
}
