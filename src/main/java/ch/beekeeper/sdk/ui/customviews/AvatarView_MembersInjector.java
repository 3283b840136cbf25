/*
 * Fills two fields of an existing AvatarView, the user session and the colors, each from its own
 * Provider kept since construction. Each call to injectMembers fetches one value per provider and
 * passes it to a static setter that assigns the field.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvatarView_MembersInjector implements MembersInjector<AvatarView> {
  private final Provider<UserSession> userSessionProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  public AvatarView_MembersInjector(Provider<UserSession> userSessionProvider,
      Provider<BeekeeperColors> colorsProvider) {
    this.userSessionProvider = userSessionProvider;
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<AvatarView> create(Provider<UserSession> userSessionProvider,
      Provider<BeekeeperColors> colorsProvider) {
    return new AvatarView_MembersInjector(userSessionProvider, colorsProvider);
  }

  @Override
  public void injectMembers(AvatarView instance) {
    // The session is set before the colors. Each get() runs at this point, so if the first one
    // throws, colors is never assigned.
    injectUserSession(instance, userSessionProvider.get());
    injectColors(instance, colorsProvider.get());
  }

  /**
   * Being static, it lets a caller that already holds a session set the field without a Provider.
   */
  public static void injectUserSession(AvatarView instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectColors(AvatarView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
