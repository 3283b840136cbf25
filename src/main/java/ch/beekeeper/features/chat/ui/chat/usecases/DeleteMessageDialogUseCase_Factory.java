/*
 * Produces DeleteMessageDialogUseCase objects for Dagger by reading FeatureFlags from a stored
 * provider and handing them to the use case constructor.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.sdk.core.utils.FeatureFlags;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class DeleteMessageDialogUseCase_Factory implements Factory<DeleteMessageDialogUseCase> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  public DeleteMessageDialogUseCase_Factory(Provider<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public DeleteMessageDialogUseCase get() {
    // The flags are fetched at this moment, so each new use case gets whatever FeatureFlags
    // instance the provider returns now.
    return newInstance(featureFlagsProvider.get());
  }

  public static DeleteMessageDialogUseCase_Factory create(Provider<FeatureFlags> featureFlagsProvider) {
    return new DeleteMessageDialogUseCase_Factory(featureFlagsProvider);
  }

  // Lets callers build the use case from a FeatureFlags they already hold, skipping the provider.
  public static DeleteMessageDialogUseCase newInstance(FeatureFlags featureFlags) {
    return new DeleteMessageDialogUseCase(featureFlags);
  }
}
