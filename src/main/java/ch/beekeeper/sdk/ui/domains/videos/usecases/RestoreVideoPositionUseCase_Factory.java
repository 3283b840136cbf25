/*
 * Builds RestoreVideoPositionUseCase instances for Dagger. get() takes a VideoRepository from the
 * stored provider and passes it to newInstance, which calls the constructor; create only wraps the
 * provider.
 */
package ch.beekeeper.sdk.ui.domains.videos.usecases;

import ch.beekeeper.sdk.core.domains.videos.VideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestoreVideoPositionUseCase_Factory implements Factory<RestoreVideoPositionUseCase> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  public RestoreVideoPositionUseCase_Factory(Provider<VideoRepository> videoRepositoryProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public RestoreVideoPositionUseCase get() {
    // The provider is resolved on every call, so each get() returns a new use case instance.
    return newInstance(videoRepositoryProvider.get());
  }

  public static RestoreVideoPositionUseCase_Factory create(Provider<VideoRepository> videoRepositoryProvider) {
    return new RestoreVideoPositionUseCase_Factory(videoRepositoryProvider);
  }

  public static RestoreVideoPositionUseCase newInstance(VideoRepository videoRepository) {
    return new RestoreVideoPositionUseCase(videoRepository);
  }
}
