/*
 * Sets the colors field of a ProfileFieldView from a BeekeeperColors provider. The static
 * injectColors does the write and can be used without an injector instance.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFieldView_MembersInjector implements MembersInjector<ProfileFieldView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public ProfileFieldView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<ProfileFieldView> create(Provider<BeekeeperColors> colorsProvider) {
    return new ProfileFieldView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(ProfileFieldView instance) {
    // One provider read per injected view; nothing is cached here.
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(ProfileFieldView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
