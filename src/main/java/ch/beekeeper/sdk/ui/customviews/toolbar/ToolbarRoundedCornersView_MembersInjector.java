/*
 * Injects three dependencies into a ToolbarRoundedCornersView that has already been constructed:
 * toolbar colors, feature flags and general colors. The injector keeps one Provider for each
 * dependency. injectMembers pulls a value from each provider and passes it to a static setter,
 * which writes the matching field on the view. The setters are public and static, so a caller that
 * already holds a value can set one field without going through the providers.
 */
package ch.beekeeper.sdk.ui.customviews.toolbar;

import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.color.ToolbarColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToolbarRoundedCornersView_MembersInjector implements MembersInjector<ToolbarRoundedCornersView> {
  /**
   * Each provider is stored as given and resolved only when injectMembers runs, not when the
   * injector is constructed.
   */
  private final Provider<ToolbarColors> toolbarColorsProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  public ToolbarRoundedCornersView_MembersInjector(Provider<ToolbarColors> toolbarColorsProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<BeekeeperColors> colorsProvider) {
    this.toolbarColorsProvider = toolbarColorsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<ToolbarRoundedCornersView> create(
      Provider<ToolbarColors> toolbarColorsProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<BeekeeperColors> colorsProvider) {
    return new ToolbarRoundedCornersView_MembersInjector(toolbarColorsProvider, featureFlagsProvider, colorsProvider);
  }

  @Override
  public void injectMembers(ToolbarRoundedCornersView instance) {
    injectToolbarColors(instance, toolbarColorsProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectColors(instance, colorsProvider.get());
  }

  /**
   * Assigns the field directly, so the field must not be private. The value is stored without a
   * null check.
   */
  public static void injectToolbarColors(ToolbarRoundedCornersView instance,
      ToolbarColors toolbarColors) {
    instance.toolbarColors = toolbarColors;
  }

  public static void injectFeatureFlags(ToolbarRoundedCornersView instance,
      FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectColors(ToolbarRoundedCornersView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
