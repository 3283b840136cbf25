/*
 * Fills the router and helpAndSupportUrlFactory fields of a RoutingInitializer that already
 * exists, since that object is not built through a constructor here. injectMembers fetches one
 * value from each provider and delegates to the static setters. Those setters write straight into
 * the fields, so the fields must be visible from this package.
 */
package ch.beekeeper.sdk.ui.urls;

import ch.beekeeper.sdk.ui.dagger.factories.HelpAndSupportUrlFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoutingInitializer_MembersInjector implements MembersInjector<RoutingInitializer> {
  private final Provider<BeekeeperRouter> routerProvider;

  private final Provider<HelpAndSupportUrlFactory> helpAndSupportUrlFactoryProvider;

  public RoutingInitializer_MembersInjector(Provider<BeekeeperRouter> routerProvider,
      Provider<HelpAndSupportUrlFactory> helpAndSupportUrlFactoryProvider) {
    this.routerProvider = routerProvider;
    this.helpAndSupportUrlFactoryProvider = helpAndSupportUrlFactoryProvider;
  }

  public static MembersInjector<RoutingInitializer> create(
      Provider<BeekeeperRouter> routerProvider,
      Provider<HelpAndSupportUrlFactory> helpAndSupportUrlFactoryProvider) {
    return new RoutingInitializer_MembersInjector(routerProvider, helpAndSupportUrlFactoryProvider);
  }

  @Override
  public void injectMembers(RoutingInitializer instance) {
    // The router is set before the URL factory. Neither setter reads the other field, so the order
    // only decides which provider is called first.
    injectRouter(instance, routerProvider.get());
    injectHelpAndSupportUrlFactory(instance, helpAndSupportUrlFactoryProvider.get());
  }

  /**
   * Static so a single field can be set on its own, without calling the providers that
   * injectMembers uses.
   */
  public static void injectRouter(RoutingInitializer instance, BeekeeperRouter router) {
    instance.router = router;
  }

  public static void injectHelpAndSupportUrlFactory(RoutingInitializer instance,
      HelpAndSupportUrlFactory helpAndSupportUrlFactory) {
    instance.helpAndSupportUrlFactory = helpAndSupportUrlFactory;
  }
}
