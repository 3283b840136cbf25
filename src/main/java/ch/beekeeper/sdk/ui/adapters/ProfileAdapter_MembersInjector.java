/*
 * Dagger members injector for ProfileAdapter: injectMembers takes a colors object from the
 * provider on each call and stores it in the adapter's colors field through injectColors, which
 * can also be called directly with a ready instance.
 */
package ch.beekeeper.sdk.ui.adapters;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileAdapter_MembersInjector implements MembersInjector<ProfileAdapter> {
  private final Provider<BeekeeperColors> colorsProvider;

  public ProfileAdapter_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<ProfileAdapter> create(Provider<BeekeeperColors> colorsProvider) {
    return new ProfileAdapter_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(ProfileAdapter instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(ProfileAdapter instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
