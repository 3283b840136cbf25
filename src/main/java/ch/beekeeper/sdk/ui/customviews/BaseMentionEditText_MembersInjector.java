/*
 * Dagger members injector for BaseMentionEditText: injectMembers fetches colors from the provider
 * on each call and passes them to injectColors, which assigns the view's colors field.
 * injectColors can also be called directly with an instance already at hand.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMentionEditText_MembersInjector implements MembersInjector<BaseMentionEditText> {
  private final Provider<BeekeeperColors> colorsProvider;

  public BaseMentionEditText_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<BaseMentionEditText> create(Provider<BeekeeperColors> colorsProvider) {
    return new BaseMentionEditText_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(BaseMentionEditText instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(BaseMentionEditText instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
