/*
 * Dagger members injector for FileView: injectMembers fetches FeatureFlags from the provider on
 * each call and stores them in the view's featureFlags field through injectFeatureFlags, which can
 * also be called directly with a ready instance.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileView_MembersInjector implements MembersInjector<FileView> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  public FileView_MembersInjector(Provider<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static MembersInjector<FileView> create(Provider<FeatureFlags> featureFlagsProvider) {
    return new FileView_MembersInjector(featureFlagsProvider);
  }

  @Override
  public void injectMembers(FileView instance) {
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  public static void injectFeatureFlags(FileView instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
