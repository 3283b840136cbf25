/*
 * Builds GetMemberMenuOptionsUseCase objects, the one dependency being FeatureFlags. get() reads
 * the stored FeatureFlags provider and passes the value to newInstance, which calls the
 * constructor. create builds the factory from a provider.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import ch.beekeeper.sdk.core.utils.FeatureFlags;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class GetMemberMenuOptionsUseCase_Factory implements Factory<GetMemberMenuOptionsUseCase> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  public GetMemberMenuOptionsUseCase_Factory(Provider<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public GetMemberMenuOptionsUseCase get() {
    // The flags object is looked up on every get(), so each use case receives whatever the
    // provider returns at that time.
    return newInstance(featureFlagsProvider.get());
  }

  public static GetMemberMenuOptionsUseCase_Factory create(Provider<FeatureFlags> featureFlagsProvider) {
    return new GetMemberMenuOptionsUseCase_Factory(featureFlagsProvider);
  }

  // Skips the provider when FeatureFlags is already at hand.
  public static GetMemberMenuOptionsUseCase newInstance(FeatureFlags featureFlags) {
    return new GetMemberMenuOptionsUseCase(featureFlags);
  }
}
