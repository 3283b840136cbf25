/*
 * Injects a BeekeeperColors palette into an existing ProgressBar view. injectMembers pulls the
 * value from the provider for each injection and passes it to the static injectColors, which
 * stores it in the view's colors field.
 */
package ch.beekeeper.features.chat.ui.chat.views;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ProgressBar_MembersInjector implements MembersInjector<ProgressBar> {
  private final Provider<BeekeeperColors> colorsProvider;

  public ProgressBar_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<ProgressBar> create(Provider<BeekeeperColors> colorsProvider) {
    return new ProgressBar_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(ProgressBar instance) {
    injectColors(instance, colorsProvider.get());
  }

  // The assignment is direct, so ProgressBar.colors must stay package-visible and keep this name.
  public static void injectColors(ProgressBar instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
