/*
 * Builds ShowInviteButtonUseCase from a GetCurrentUserUseCase and a FeatureFlags, both held as
 * providers until an instance is requested. get() resolves the two providers and forwards them to
 * newInstance, which calls the use case's constructor with the arguments in that same order.
 */
package ch.beekeeper.sdk.ui.domains.profiles.usecases;

import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowInviteButtonUseCase_Factory implements Factory<ShowInviteButtonUseCase> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public ShowInviteButtonUseCase_Factory(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public ShowInviteButtonUseCase get() {
    // No instance is kept, so each call yields a distinct use case; whether its dependencies are
    // shared depends on what the providers return.
    return newInstance(getCurrentUserUseCaseProvider.get(), featureFlagsProvider.get());
  }

  public static ShowInviteButtonUseCase_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new ShowInviteButtonUseCase_Factory(getCurrentUserUseCaseProvider, featureFlagsProvider);
  }

  public static ShowInviteButtonUseCase newInstance(GetCurrentUserUseCase getCurrentUserUseCase,
      FeatureFlags featureFlags) {
    return new ShowInviteButtonUseCase(getCurrentUserUseCase, featureFlags);
  }
}
