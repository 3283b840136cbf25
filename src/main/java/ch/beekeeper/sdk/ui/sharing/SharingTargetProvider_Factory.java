/*
 * Dagger factory that builds a SharingTargetProvider from FeatureFlags. create wraps the provider,
 * get resolves it on every call, and newInstance is the single place where the constructor is
 * called, so each get returns a new SharingTargetProvider.
 */
package ch.beekeeper.sdk.ui.sharing;

import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharingTargetProvider_Factory implements Factory<SharingTargetProvider> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  public SharingTargetProvider_Factory(Provider<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public SharingTargetProvider get() {
    return newInstance(featureFlagsProvider.get());
  }

  public static SharingTargetProvider_Factory create(Provider<FeatureFlags> featureFlagsProvider) {
    return new SharingTargetProvider_Factory(featureFlagsProvider);
  }

  public static SharingTargetProvider newInstance(FeatureFlags featureFlags) {
    return new SharingTargetProvider(featureFlags);
  }
}
