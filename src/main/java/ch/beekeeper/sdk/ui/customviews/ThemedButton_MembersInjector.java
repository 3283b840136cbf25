/*
 * Injects BeekeeperColors into a ThemedButton's colors field, reading the provider passed to
 * create or to the constructor each time injectMembers runs.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemedButton_MembersInjector implements MembersInjector<ThemedButton> {
  private final Provider<BeekeeperColors> colorsProvider;

  public ThemedButton_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<ThemedButton> create(Provider<BeekeeperColors> colorsProvider) {
    return new ThemedButton_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(ThemedButton instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(ThemedButton instance, BeekeeperColors colors) {
    // Overwrites any colors value the button already holds.
    instance.colors = colors;
  }
}
