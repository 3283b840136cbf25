/*
 * Fills the colors field of a LoadingButton. injectMembers takes a BeekeeperColors from the
 * provider each time it runs and hands it to injectColors.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingButton_MembersInjector implements MembersInjector<LoadingButton> {
  private final Provider<BeekeeperColors> colorsProvider;

  public LoadingButton_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<LoadingButton> create(Provider<BeekeeperColors> colorsProvider) {
    return new LoadingButton_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(LoadingButton instance) {
    // The provider is read at injection time, not when the injector is created.
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(LoadingButton instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
