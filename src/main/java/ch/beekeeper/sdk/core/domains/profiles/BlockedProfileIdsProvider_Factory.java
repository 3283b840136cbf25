/*
 * Supplies BlockedProfileIdsProvider objects to Dagger, built from app preferences and feature
 * flags. The two providers are stored on construction and resolved only in get(), which passes the
 * values to newInstance to call the constructor.
 */
package ch.beekeeper.sdk.core.domains.profiles;

import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockedProfileIdsProvider_Factory implements Factory<BlockedProfileIdsProvider> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public BlockedProfileIdsProvider_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public BlockedProfileIdsProvider get() {
    // A new BlockedProfileIdsProvider is made on each call; nothing is cached in this factory.
    return newInstance(appPreferencesProvider.get(), featureFlagsProvider.get());
  }

  public static BlockedProfileIdsProvider_Factory create(
      Provider<AppPreferences> appPreferencesProvider, Provider<FeatureFlags> featureFlagsProvider) {
    return new BlockedProfileIdsProvider_Factory(appPreferencesProvider, featureFlagsProvider);
  }

  /**
   * Builds directly from resolved values, with no provider lookup.
   */
  public static BlockedProfileIdsProvider newInstance(AppPreferences appPreferences,
      FeatureFlags featureFlags) {
    return new BlockedProfileIdsProvider(appPreferences, featureFlags);
  }
}
