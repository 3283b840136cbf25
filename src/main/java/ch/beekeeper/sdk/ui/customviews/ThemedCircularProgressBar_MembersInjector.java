/*
 * Supplies a ThemedCircularProgressBar with BeekeeperColors. The injector keeps only the provider;
 * each injectMembers call fetches a value and stores it in the bar's colors field through
 * injectColors.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemedCircularProgressBar_MembersInjector implements MembersInjector<ThemedCircularProgressBar> {
  private final Provider<BeekeeperColors> colorsProvider;

  public ThemedCircularProgressBar_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    // The provider stays unread until injectMembers is called.
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<ThemedCircularProgressBar> create(Provider<BeekeeperColors> colorsProvider) {
    return new ThemedCircularProgressBar_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(ThemedCircularProgressBar instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(ThemedCircularProgressBar instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
