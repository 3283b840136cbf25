/*
 * Supplies the user session to an existing GlideImageView. The stored Provider is asked for a
 * value each time injectMembers runs, and injectUserSession assigns that value to the view's
 * field.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.authentication.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlideImageView_MembersInjector implements MembersInjector<GlideImageView> {
  private final Provider<UserSession> userSessionProvider;

  public GlideImageView_MembersInjector(Provider<UserSession> userSessionProvider) {
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<GlideImageView> create(Provider<UserSession> userSessionProvider) {
    return new GlideImageView_MembersInjector(userSessionProvider);
  }

  @Override
  public void injectMembers(GlideImageView instance) {
    // get() is called anew for each instance injected, so whether several views share one session
    // depends on the provider.
    injectUserSession(instance, userSessionProvider.get());
  }

  public static void injectUserSession(GlideImageView instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
