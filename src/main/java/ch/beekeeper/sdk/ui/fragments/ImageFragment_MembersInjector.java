/*
 * Sets the one injectable member of an ImageFragment: injectMembers calls get() on the stored
 * UserSession provider and assigns the result through the static injectUserSession.
 */
package ch.beekeeper.sdk.ui.fragments;

import ch.beekeeper.sdk.core.authentication.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageFragment_MembersInjector implements MembersInjector<ImageFragment> {
  private final Provider<UserSession> userSessionProvider;

  public ImageFragment_MembersInjector(Provider<UserSession> userSessionProvider) {
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<ImageFragment> create(Provider<UserSession> userSessionProvider) {
    return new ImageFragment_MembersInjector(userSessionProvider);
  }

  @Override
  public void injectMembers(ImageFragment instance) {
    injectUserSession(instance, userSessionProvider.get());
  }

  /**
   * Static and separate from injectMembers, so other code can set the field from a session it
   * already holds. No null check is made.
   */
  public static void injectUserSession(ImageFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
