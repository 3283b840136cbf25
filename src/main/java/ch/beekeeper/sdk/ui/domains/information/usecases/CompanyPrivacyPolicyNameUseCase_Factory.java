/*
 * Dagger factory for CompanyPrivacyPolicyNameUseCase. get() pulls a FeatureFlags and a
 * CompanyNameUseCase from the stored providers and passes them to newInstance, which calls the
 * constructor in the same order.
 */
package ch.beekeeper.sdk.ui.domains.information.usecases;

import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyPrivacyPolicyNameUseCase_Factory implements Factory<CompanyPrivacyPolicyNameUseCase> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<CompanyNameUseCase> companyNameUseCaseProvider;

  public CompanyPrivacyPolicyNameUseCase_Factory(Provider<FeatureFlags> featureFlagsProvider,
      Provider<CompanyNameUseCase> companyNameUseCaseProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.companyNameUseCaseProvider = companyNameUseCaseProvider;
  }

  @Override
  public CompanyPrivacyPolicyNameUseCase get() {
    // Both providers are queried on every call. Whether instances are shared therefore depends on
    // how the providers are scoped, not on this factory.
    return newInstance(featureFlagsProvider.get(), companyNameUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor. It only stores the providers and does not resolve them.
   */
  public static CompanyPrivacyPolicyNameUseCase_Factory create(Provider<FeatureFlags> featureFlagsProvider,
      Provider<CompanyNameUseCase> companyNameUseCaseProvider) {
    return new CompanyPrivacyPolicyNameUseCase_Factory(featureFlagsProvider,
        companyNameUseCaseProvider);
  }

  public static CompanyPrivacyPolicyNameUseCase newInstance(FeatureFlags featureFlags,
      CompanyNameUseCase companyNameUseCase) {
    return new CompanyPrivacyPolicyNameUseCase(featureFlags, companyNameUseCase);
  }
}
