/*
 * Builds ToolbarColors for Dagger from two providers. create() only wraps the providers in a
 * factory; each get() pulls one BeekeeperColors and one FeatureFlags and passes them to
 * newInstance, which calls the constructor.
 */
package ch.beekeeper.sdk.ui.utils.color;

import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolbarColors_Factory implements Factory<ToolbarColors> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public ToolbarColors_Factory(Provider<BeekeeperColors> colorsProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.colorsProvider = colorsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public ToolbarColors get() {
    // Both providers are read on every call and a new ToolbarColors is built each time, so whether
    // the colors and flags are shared between results depends on how the providers themselves are
    // bound.
    return newInstance(colorsProvider.get(), featureFlagsProvider.get());
  }

  public static ToolbarColors_Factory create(Provider<BeekeeperColors> colorsProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new ToolbarColors_Factory(colorsProvider, featureFlagsProvider);
  }

  public static ToolbarColors newInstance(BeekeeperColors colors, FeatureFlags featureFlags) {
    return new ToolbarColors(colors, featureFlags);
  }
}
