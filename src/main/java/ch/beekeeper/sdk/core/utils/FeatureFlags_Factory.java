/*
 * Dagger factory that builds FeatureFlags from a UserPreferences provider.
 */
package ch.beekeeper.sdk.core.utils;

import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlags_Factory implements Factory<FeatureFlags> {
  private final Provider<UserPreferences> preferencesProvider;

  public FeatureFlags_Factory(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FeatureFlags get() {
    // Each call builds a new FeatureFlags with whatever the provider returns at that moment.
    // Nothing is cached here.
    return newInstance(preferencesProvider.get());
  }

  public static FeatureFlags_Factory create(Provider<UserPreferences> preferencesProvider) {
    return new FeatureFlags_Factory(preferencesProvider);
  }

  /**
   * Builds directly from given preferences, without a provider.
   */
  public static FeatureFlags newInstance(UserPreferences preferences) {
    return new FeatureFlags(preferences);
  }
}
