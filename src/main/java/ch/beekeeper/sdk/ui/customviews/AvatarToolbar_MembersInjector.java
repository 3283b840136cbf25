/*
 * Fills the userSession field of an AvatarToolbar that already exists. create or the constructor
 * keeps a Provider, and injectMembers asks it for one value and passes that value to
 * injectUserSession, which assigns the field.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.authentication.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvatarToolbar_MembersInjector implements MembersInjector<AvatarToolbar> {
  private final Provider<UserSession> userSessionProvider;

  public AvatarToolbar_MembersInjector(Provider<UserSession> userSessionProvider) {
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<AvatarToolbar> create(Provider<UserSession> userSessionProvider) {
    return new AvatarToolbar_MembersInjector(userSessionProvider);
  }

  @Override
  public void injectMembers(AvatarToolbar instance) {
    injectUserSession(instance, userSessionProvider.get());
  }

  /**
   * Writes the field with no null check, so the view's userSession field must stay visible from
   * this package.
   */
  public static void injectUserSession(AvatarToolbar instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
