/*
 * Builds BeekeeperRouter objects for Dagger. get asks the stored provider for a UserSession at
 * call time and hands it to newInstance, which calls the constructor. create only wraps a provider
 * in a new factory.
 */
package ch.beekeeper.sdk.ui.urls;

import ch.beekeeper.sdk.core.authentication.UserSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeekeeperRouter_Factory implements Factory<BeekeeperRouter> {
  private final Provider<UserSession> userSessionProvider;

  public BeekeeperRouter_Factory(Provider<UserSession> userSessionProvider) {
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public BeekeeperRouter get() {
    return newInstance(userSessionProvider.get());
  }

  public static BeekeeperRouter_Factory create(Provider<UserSession> userSessionProvider) {
    return new BeekeeperRouter_Factory(userSessionProvider);
  }

  public static BeekeeperRouter newInstance(UserSession userSession) {
    return new BeekeeperRouter(userSession);
  }
}
