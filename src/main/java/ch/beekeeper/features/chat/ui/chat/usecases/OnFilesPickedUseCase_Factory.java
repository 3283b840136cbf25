/*
 * Supplies OnFilesPickedUseCase built from file utilities and feature flags. get() resolves both
 * stored providers and passes them to newInstance.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.file.FileUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnFilesPickedUseCase_Factory implements Factory<OnFilesPickedUseCase> {
  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public OnFilesPickedUseCase_Factory(Provider<FileUtils> fileUtilsProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.fileUtilsProvider = fileUtilsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public OnFilesPickedUseCase get() {
    // The FeatureFlags instance is read from its provider at each get(), so a new use case gets
    // whatever that provider returns at that moment.
    return newInstance(fileUtilsProvider.get(), featureFlagsProvider.get());
  }

  public static OnFilesPickedUseCase_Factory create(Provider<FileUtils> fileUtilsProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new OnFilesPickedUseCase_Factory(fileUtilsProvider, featureFlagsProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static OnFilesPickedUseCase newInstance(FileUtils fileUtils, FeatureFlags featureFlags) {
    return new OnFilesPickedUseCase(fileUtils, featureFlags);
  }
}
