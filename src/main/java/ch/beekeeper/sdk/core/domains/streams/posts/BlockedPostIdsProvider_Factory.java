/*
 * Builds BlockedPostIdsProvider objects from AppPreferences and FeatureFlags through Dagger's
 * Factory interface. The factory only holds one provider for each dependency. get() resolves the
 * preferences first, then the flags, and passes both to newInstance, which constructs a new
 * BlockedPostIdsProvider on each call. create() gives the same factory as the constructor.
 */
package ch.beekeeper.sdk.core.domains.streams.posts;

import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockedPostIdsProvider_Factory implements Factory<BlockedPostIdsProvider> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public BlockedPostIdsProvider_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public BlockedPostIdsProvider get() {
    // Both dependencies are fetched again on every call, so any sharing between instances comes
    // from how the providers are bound.
    return newInstance(appPreferencesProvider.get(), featureFlagsProvider.get());
  }

  public static BlockedPostIdsProvider_Factory create(
      Provider<AppPreferences> appPreferencesProvider, Provider<FeatureFlags> featureFlagsProvider) {
    return new BlockedPostIdsProvider_Factory(appPreferencesProvider, featureFlagsProvider);
  }

  public static BlockedPostIdsProvider newInstance(AppPreferences appPreferences,
      FeatureFlags featureFlags) {
    return new BlockedPostIdsProvider(appPreferences, featureFlags);
  }
}
