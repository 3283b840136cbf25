/*
 * Fills two fields of an existing LinkView, colors and user session, from Providers given at
 * construction. create and the constructor take the providers in the same order, and injectMembers
 * reads each one once per call before assigning it through the matching static setter.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkView_MembersInjector implements MembersInjector<LinkView> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserSession> userSessionProvider;

  public LinkView_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserSession> userSessionProvider) {
    this.colorsProvider = colorsProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<LinkView> create(Provider<BeekeeperColors> colorsProvider,
      Provider<UserSession> userSessionProvider) {
    return new LinkView_MembersInjector(colorsProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(LinkView instance) {
    // Colors are set first; if fetching them throws, the session is never assigned.
    injectColors(instance, colorsProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  public static void injectColors(LinkView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }

  /**
   * Like injectColors, a bare field write that works with a value already in hand.
   */
  public static void injectUserSession(LinkView instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
