/*
 * Assigns BeekeeperColors to a ThemedProgressSpinner's colors field, taking the value from the
 * provider each time injectMembers is called.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemedProgressSpinner_MembersInjector implements MembersInjector<ThemedProgressSpinner> {
  private final Provider<BeekeeperColors> colorsProvider;

  public ThemedProgressSpinner_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<ThemedProgressSpinner> create(Provider<BeekeeperColors> colorsProvider) {
    return new ThemedProgressSpinner_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(ThemedProgressSpinner instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(ThemedProgressSpinner instance, BeekeeperColors colors) {
    // Static, so the field can be set to a given value without any provider.
    instance.colors = colors;
  }
}
