/*
 * Builds BeekeeperPrivacyPolicyNameUseCase from a FeatureFlags provider. The provider is kept, and
 * each get() fetches the flags and passes them to newInstance, which returns a new use case.
 */
package ch.beekeeper.sdk.ui.domains.information.usecases;

import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeekeeperPrivacyPolicyNameUseCase_Factory implements Factory<BeekeeperPrivacyPolicyNameUseCase> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  public BeekeeperPrivacyPolicyNameUseCase_Factory(Provider<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public BeekeeperPrivacyPolicyNameUseCase get() {
    return newInstance(featureFlagsProvider.get());
  }

  public static BeekeeperPrivacyPolicyNameUseCase_Factory create(Provider<FeatureFlags> featureFlagsProvider) {
    return new BeekeeperPrivacyPolicyNameUseCase_Factory(featureFlagsProvider);
  }

  /**
   * Static path for callers that already hold FeatureFlags.
   */
  public static BeekeeperPrivacyPolicyNameUseCase newInstance(FeatureFlags featureFlags) {
    return new BeekeeperPrivacyPolicyNameUseCase(featureFlags);
  }
}
