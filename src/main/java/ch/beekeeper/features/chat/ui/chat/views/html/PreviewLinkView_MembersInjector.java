/*
 * Injects the shared BeekeeperColors palette into a PreviewLinkView that has already been
 * constructed. injectMembers reads the provider at call time and passes the value on to
 * injectColors, which assigns the field.
 */
package ch.beekeeper.features.chat.ui.chat.views.html;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class PreviewLinkView_MembersInjector implements MembersInjector<PreviewLinkView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public PreviewLinkView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<PreviewLinkView> create(Provider<BeekeeperColors> colorsProvider) {
    return new PreviewLinkView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(PreviewLinkView instance) {
    injectColors(instance, colorsProvider.get());
  }

  // Since the field is assigned directly, PreviewLinkView.colors must not become private or be
  // renamed.
  public static void injectColors(PreviewLinkView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
