/*
 * Sets the colors field of a ThemedFloatingActionButton from a stored BeekeeperColors provider.
 * create is a static factory equivalent to the constructor, and injectMembers hands the field
 * write to injectColors.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemedFloatingActionButton_MembersInjector implements MembersInjector<ThemedFloatingActionButton> {
  private final Provider<BeekeeperColors> colorsProvider;

  public ThemedFloatingActionButton_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<ThemedFloatingActionButton> create(Provider<BeekeeperColors> colorsProvider) {
    return new ThemedFloatingActionButton_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(ThemedFloatingActionButton instance) {
    // Each call reads the provider again, so two buttons can get different values if the provider
    // returns new ones.
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(ThemedFloatingActionButton instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
