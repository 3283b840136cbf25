/*
 * Writes BeekeeperColors into the colors field of a ThemedSmoothProgressBar. injectMembers gets
 * the value from the provider kept since construction and passes it to injectColors.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemedSmoothProgressBar_MembersInjector implements MembersInjector<ThemedSmoothProgressBar> {
  private final Provider<BeekeeperColors> colorsProvider;

  public ThemedSmoothProgressBar_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<ThemedSmoothProgressBar> create(Provider<BeekeeperColors> colorsProvider) {
    // Factory that only wraps the provider; nothing is read until injection.
    return new ThemedSmoothProgressBar_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(ThemedSmoothProgressBar instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(ThemedSmoothProgressBar instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
