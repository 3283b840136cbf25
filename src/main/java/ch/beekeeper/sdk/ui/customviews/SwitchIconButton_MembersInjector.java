/*
 * Fills an existing SwitchIconButton with a user session and colors from two Providers kept since
 * construction. The session goes through the setter written for IconButton, which accepts this
 * instance because SwitchIconButton is an IconButton subtype. Only colors has a setter in this
 * class.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchIconButton_MembersInjector implements MembersInjector<SwitchIconButton> {
  private final Provider<UserSession> userSessionProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  public SwitchIconButton_MembersInjector(Provider<UserSession> userSessionProvider,
      Provider<BeekeeperColors> colorsProvider) {
    this.userSessionProvider = userSessionProvider;
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<SwitchIconButton> create(Provider<UserSession> userSessionProvider,
      Provider<BeekeeperColors> colorsProvider) {
    return new SwitchIconButton_MembersInjector(userSessionProvider, colorsProvider);
  }

  @Override
  public void injectMembers(SwitchIconButton instance) {
    // The inherited userSession field is set before the view's own colors field, with one get()
    // per provider per call.
    IconButton_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(SwitchIconButton instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
