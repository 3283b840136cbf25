/*
 * Sets the colors field of any MaterialInputView, subclasses included, since injectMembers takes
 * the abstract type. The value comes from the provider on each injectMembers call.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaterialInputView_MembersInjector implements MembersInjector<MaterialInputView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public MaterialInputView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<MaterialInputView> create(Provider<BeekeeperColors> colorsProvider) {
    return new MaterialInputView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(MaterialInputView instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(MaterialInputView instance, BeekeeperColors colors) {
    // A plain field write; calling injectColors directly bypasses the provider.
    instance.colors = colors;
  }
}
