/*
 * Fills the colors field of an EnterLinkView once the view exists. injectMembers asks the provider
 * for a BeekeeperColors value on every injection and forwards it to the static injectColors, which
 * performs the field write.
 */
package ch.beekeeper.features.chat.ui.chat.views.html;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class EnterLinkView_MembersInjector implements MembersInjector<EnterLinkView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public EnterLinkView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<EnterLinkView> create(Provider<BeekeeperColors> colorsProvider) {
    return new EnterLinkView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(EnterLinkView instance) {
    injectColors(instance, colorsProvider.get());
  }

  // Writes the field directly, so EnterLinkView.colors must stay package-visible and keep this
  // name.
  public static void injectColors(EnterLinkView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
