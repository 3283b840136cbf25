/*
 * Sets the colors field of a ThemedSwitch from a BeekeeperColors provider. injectMembers takes one
 * value from the provider and hands it to the static injectColors, which can also be called
 * directly with a value already in hand.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemedSwitch_MembersInjector implements MembersInjector<ThemedSwitch> {
  private final Provider<BeekeeperColors> colorsProvider;

  public ThemedSwitch_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<ThemedSwitch> create(Provider<BeekeeperColors> colorsProvider) {
    return new ThemedSwitch_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(ThemedSwitch instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(ThemedSwitch instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
