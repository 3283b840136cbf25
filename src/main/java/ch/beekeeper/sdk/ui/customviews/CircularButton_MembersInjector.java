/*
 * Dagger members injector for CircularButton: injectMembers takes colors from the provider on each
 * call and stores them in the button's colors field through injectColors, which can also be called
 * directly with a ready instance.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircularButton_MembersInjector implements MembersInjector<CircularButton> {
  private final Provider<BeekeeperColors> colorsProvider;

  public CircularButton_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<CircularButton> create(Provider<BeekeeperColors> colorsProvider) {
    return new CircularButton_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(CircularButton instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(CircularButton instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
