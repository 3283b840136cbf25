/*
 * Sets the router, featureFlags and userSession fields of a LinkHandler that already exists.
 * injectMembers fetches each value from its provider and hands it to the matching static setter,
 * which writes the field directly. The fields must therefore be accessible from this package.
 */
package ch.beekeeper.sdk.ui.utils;

import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkHandler_MembersInjector implements MembersInjector<LinkHandler> {
  private final Provider<BeekeeperRouter> routerProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<UserSession> userSessionProvider;

  public LinkHandler_MembersInjector(Provider<BeekeeperRouter> routerProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<UserSession> userSessionProvider) {
    this.routerProvider = routerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<LinkHandler> create(Provider<BeekeeperRouter> routerProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<UserSession> userSessionProvider) {
    return new LinkHandler_MembersInjector(routerProvider, featureFlagsProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(LinkHandler instance) {
    // Values are fetched in the order router, feature flags, user session. If a provider throws,
    // the fields assigned before it keep their new values.
    injectRouter(instance, routerProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  /**
   * Each static setter can be called alone to replace one dependency without touching the others.
   */
  public static void injectRouter(LinkHandler instance, BeekeeperRouter router) {
    instance.router = router;
  }

  public static void injectFeatureFlags(LinkHandler instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectUserSession(LinkHandler instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
