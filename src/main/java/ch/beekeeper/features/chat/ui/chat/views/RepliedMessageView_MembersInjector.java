/*
 * Provides a RepliedMessageView with its colour palette after construction. Each injectMembers
 * call queries the provider anew and hands the result to injectColors. injectColors assigns it
 * straight to the view's colors field and is usable without a provider.
 */
package ch.beekeeper.features.chat.ui.chat.views;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class RepliedMessageView_MembersInjector implements MembersInjector<RepliedMessageView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public RepliedMessageView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<RepliedMessageView> create(Provider<BeekeeperColors> colorsProvider) {
    return new RepliedMessageView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(RepliedMessageView instance) {
    injectColors(instance, colorsProvider.get());
  }

  // Requires colors on RepliedMessageView to remain non-private and visible to this package.
  public static void injectColors(RepliedMessageView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
