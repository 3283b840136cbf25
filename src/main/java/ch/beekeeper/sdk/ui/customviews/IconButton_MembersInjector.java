/*
 * Puts the user session into an existing IconButton. injectMembers pulls one value from the stored
 * Provider and passes it to injectUserSession, which assigns the field.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.authentication.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IconButton_MembersInjector implements MembersInjector<IconButton> {
  private final Provider<UserSession> userSessionProvider;

  public IconButton_MembersInjector(Provider<UserSession> userSessionProvider) {
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<IconButton> create(Provider<UserSession> userSessionProvider) {
    return new IconButton_MembersInjector(userSessionProvider);
  }

  @Override
  public void injectMembers(IconButton instance) {
    injectUserSession(instance, userSessionProvider.get());
  }

  /**
   * SwitchIconButton_MembersInjector reuses this setter for its own instances, so renaming it or
   * the field affects both views.
   */
  public static void injectUserSession(IconButton instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
