/*
 * Assigns the user session to an existing MediumView. injectMembers takes one value from the
 * Provider stored at construction and writes it through injectUserSession.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.authentication.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediumView_MembersInjector implements MembersInjector<MediumView> {
  private final Provider<UserSession> userSessionProvider;

  public MediumView_MembersInjector(Provider<UserSession> userSessionProvider) {
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<MediumView> create(Provider<UserSession> userSessionProvider) {
    return new MediumView_MembersInjector(userSessionProvider);
  }

  @Override
  public void injectMembers(MediumView instance) {
    injectUserSession(instance, userSessionProvider.get());
  }

  /**
   * Stores whatever it is given, including null, and needs the view's userSession field to be
   * reachable from this package.
   */
  public static void injectUserSession(MediumView instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
