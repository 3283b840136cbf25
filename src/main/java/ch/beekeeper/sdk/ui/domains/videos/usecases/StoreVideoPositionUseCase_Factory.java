/*
 * Builds StoreVideoPositionUseCase instances for Dagger by resolving a VideoRepository from its
 * provider inside get(). newInstance calls the constructor directly, and create only stores the
 * provider.
 */
package ch.beekeeper.sdk.ui.domains.videos.usecases;

import ch.beekeeper.sdk.core.domains.videos.VideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreVideoPositionUseCase_Factory implements Factory<StoreVideoPositionUseCase> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  public StoreVideoPositionUseCase_Factory(Provider<VideoRepository> videoRepositoryProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public StoreVideoPositionUseCase get() {
    // Nothing is cached here, so each call constructs a separate use case around the provider's
    // repository.
    return newInstance(videoRepositoryProvider.get());
  }

  public static StoreVideoPositionUseCase_Factory create(Provider<VideoRepository> videoRepositoryProvider) {
    return new StoreVideoPositionUseCase_Factory(videoRepositoryProvider);
  }

  public static StoreVideoPositionUseCase newInstance(VideoRepository videoRepository) {
    return new StoreVideoPositionUseCase(videoRepository);
  }
}
