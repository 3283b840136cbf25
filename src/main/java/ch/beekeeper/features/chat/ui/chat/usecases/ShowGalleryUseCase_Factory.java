package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ShowGalleryUseCase_Factory implements Factory<ShowGalleryUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ShowGalleryUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ShowGalleryUseCase get() {
    return newInstance(profileRepositoryProvider.get(), featureFlagsProvider.get(), dispatcherProvider.get());
  }

  public static ShowGalleryUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ShowGalleryUseCase_Factory(profileRepositoryProvider, featureFlagsProvider, dispatcherProvider);
  }

  public static ShowGalleryUseCase newInstance(ProfileRepository profileRepository, FeatureFlags featureFlags, CoroutineDispatcher dispatcher) {
    return new ShowGalleryUseCase(profileRepository, featureFlags, dispatcher);
  }
}
