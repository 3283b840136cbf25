/*
 * Dagger members injector that writes a BeekeeperColors value into the colors field of an existing
 * DotView. The provider is resolved on each injectMembers call, and the static setter assigns a
 * value directly.
 */
package ch.beekeeper.sdk.ui.pincode.ui.views;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DotView_MembersInjector implements MembersInjector<DotView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public DotView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<DotView> create(Provider<BeekeeperColors> colorsProvider) {
    return new DotView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(DotView instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(DotView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
