package ch.beekeeper.features.chat.routing;

import ch.beekeeper.sdk.ui.urls.BeekeeperRouter;
import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class RoutingInitializer_MembersInjector implements MembersInjector<RoutingInitializer> {
  private final Provider<BeekeeperRouter> routerProvider;

  public RoutingInitializer_MembersInjector(Provider<BeekeeperRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<RoutingInitializer> create(Provider<BeekeeperRouter> routerProvider) {
    return new RoutingInitializer_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(RoutingInitializer instance) {
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(RoutingInitializer instance, BeekeeperRouter router) {
    instance.router = router;
  }
}
