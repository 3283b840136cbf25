/*
 * Supplies ThumbnailGenerator objects to Dagger, built from a ThumbnailRepository and a
 * VideoUtils. get() resolves the repository provider and then the VideoUtils provider, and passes
 * both to newInstance, which calls the constructor. ThumbnailRepository_Factory and
 * VideoUtils_Factory produce these two dependencies, and each of them returns a new object per
 * get().
 */
package ch.beekeeper.sdk.core.domains.thumbnails;

import ch.beekeeper.sdk.core.domains.videos.VideoUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThumbnailGenerator_Factory implements Factory<ThumbnailGenerator> {
  private final Provider<ThumbnailRepository> thumbnailRepositoryProvider;

  private final Provider<VideoUtils> videoUtilsProvider;

  public ThumbnailGenerator_Factory(Provider<ThumbnailRepository> thumbnailRepositoryProvider,
      Provider<VideoUtils> videoUtilsProvider) {
    this.thumbnailRepositoryProvider = thumbnailRepositoryProvider;
    this.videoUtilsProvider = videoUtilsProvider;
  }

  @Override
  public ThumbnailGenerator get() {
    // Argument order matters here: newInstance expects the repository first and VideoUtils second.
    return newInstance(thumbnailRepositoryProvider.get(), videoUtilsProvider.get());
  }

  public static ThumbnailGenerator_Factory create(
      Provider<ThumbnailRepository> thumbnailRepositoryProvider,
      Provider<VideoUtils> videoUtilsProvider) {
    return new ThumbnailGenerator_Factory(thumbnailRepositoryProvider, videoUtilsProvider);
  }

  public static ThumbnailGenerator newInstance(ThumbnailRepository thumbnailRepository,
      VideoUtils videoUtils) {
    return new ThumbnailGenerator(thumbnailRepository, videoUtils);
  }
}
