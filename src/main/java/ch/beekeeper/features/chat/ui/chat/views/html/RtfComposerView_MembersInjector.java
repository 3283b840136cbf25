/*
 * Sets the colour palette on an existing RtfComposerView. injectMembers fetches a BeekeeperColors
 * value from the provider for each call and delegates to the static injectColors, which stores it
 * on the view.
 */
package ch.beekeeper.features.chat.ui.chat.views.html;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class RtfComposerView_MembersInjector implements MembersInjector<RtfComposerView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public RtfComposerView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<RtfComposerView> create(Provider<BeekeeperColors> colorsProvider) {
    return new RtfComposerView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(RtfComposerView instance) {
    injectColors(instance, colorsProvider.get());
  }

  // The direct assignment requires colors on RtfComposerView to stay visible to this package.
  public static void injectColors(RtfComposerView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
