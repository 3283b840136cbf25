/*
 * Sets two fields on an existing ThemedSearchView, the general colors and the toolbar colors, each
 * taken from its own Provider kept since construction. injectMembers calls get() once per provider
 * per call and passes each value to a static setter that assigns the field.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.color.ToolbarColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemedSearchView_MembersInjector implements MembersInjector<ThemedSearchView> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<ToolbarColors> toolbarColorsProvider;

  public ThemedSearchView_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<ToolbarColors> toolbarColorsProvider) {
    this.colorsProvider = colorsProvider;
    this.toolbarColorsProvider = toolbarColorsProvider;
  }

  public static MembersInjector<ThemedSearchView> create(Provider<BeekeeperColors> colorsProvider,
      Provider<ToolbarColors> toolbarColorsProvider) {
    return new ThemedSearchView_MembersInjector(colorsProvider, toolbarColorsProvider);
  }

  @Override
  public void injectMembers(ThemedSearchView instance) {
    // Colors come first and toolbar colors second; if the first get() throws, toolbarColors stays
    // unset.
    injectColors(instance, colorsProvider.get());
    injectToolbarColors(instance, toolbarColorsProvider.get());
  }

  public static void injectColors(ThemedSearchView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }

  /**
   * A plain assignment; null is stored as given, and the field must stay reachable from this
   * package.
   */
  public static void injectToolbarColors(ThemedSearchView instance, ToolbarColors toolbarColors) {
    instance.toolbarColors = toolbarColors;
  }
}
