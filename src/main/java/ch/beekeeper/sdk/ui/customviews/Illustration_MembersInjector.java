/*
 * Fills the colors field of an Illustration from a BeekeeperColors provider. create and the
 * constructor only store the provider; injectMembers reads it once per call and passes the value
 * on to injectColors.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Illustration_MembersInjector implements MembersInjector<Illustration> {
  private final Provider<BeekeeperColors> colorsProvider;

  public Illustration_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<Illustration> create(Provider<BeekeeperColors> colorsProvider) {
    return new Illustration_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(Illustration instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(Illustration instance, BeekeeperColors colors) {
    // Assigns the field directly, with no null check.
    instance.colors = colors;
  }
}
