/*
 * Injects the shared colour palette into a CustomKeyboard that already exists. injectMembers asks
 * the provider for a BeekeeperColors value on every call and passes it to the static injectColors,
 * which writes the view's colors field directly.
 */
package ch.beekeeper.features.chat.ui.chat.views;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class CustomKeyboard_MembersInjector implements MembersInjector<CustomKeyboard> {
  private final Provider<BeekeeperColors> colorsProvider;

  public CustomKeyboard_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<CustomKeyboard> create(Provider<BeekeeperColors> colorsProvider) {
    return new CustomKeyboard_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(CustomKeyboard instance) {
    injectColors(instance, colorsProvider.get());
  }

  // Assigns the field directly, so colors on CustomKeyboard must stay visible to this package and
  // must not be made private.
  public static void injectColors(CustomKeyboard instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
