/*
 * Supplies an existing PhotoThumbnailView with its user session. The Provider passed to create or
 * the constructor is asked for a value on every injectMembers call, and the result goes through
 * injectUserSession into the field.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.authentication.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoThumbnailView_MembersInjector implements MembersInjector<PhotoThumbnailView> {
  private final Provider<UserSession> userSessionProvider;

  public PhotoThumbnailView_MembersInjector(Provider<UserSession> userSessionProvider) {
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<PhotoThumbnailView> create(Provider<UserSession> userSessionProvider
      ) {
    return new PhotoThumbnailView_MembersInjector(userSessionProvider);
  }

  @Override
  public void injectMembers(PhotoThumbnailView instance) {
    injectUserSession(instance, userSessionProvider.get());
  }

  /**
   * A direct field write with no checks.
   */
  public static void injectUserSession(PhotoThumbnailView instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
