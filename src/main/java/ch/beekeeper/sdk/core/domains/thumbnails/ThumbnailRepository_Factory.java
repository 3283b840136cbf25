/*
 * Builds ThumbnailRepository objects for Dagger around a CacheFileManager taken from the stored
 * provider on each get() call.
 */
package ch.beekeeper.sdk.core.domains.thumbnails;

import ch.beekeeper.sdk.core.utils.CacheFileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThumbnailRepository_Factory implements Factory<ThumbnailRepository> {
  private final Provider<CacheFileManager> cacheFileManagerProvider;

  public ThumbnailRepository_Factory(Provider<CacheFileManager> cacheFileManagerProvider) {
    this.cacheFileManagerProvider = cacheFileManagerProvider;
  }

  @Override
  public ThumbnailRepository get() {
    // Each call yields a new repository; whether those repositories share one CacheFileManager
    // depends on the provider given to the constructor or create.
    return newInstance(cacheFileManagerProvider.get());
  }

  public static ThumbnailRepository_Factory create(
      Provider<CacheFileManager> cacheFileManagerProvider) {
    return new ThumbnailRepository_Factory(cacheFileManagerProvider);
  }

  public static ThumbnailRepository newInstance(CacheFileManager cacheFileManager) {
    return new ThumbnailRepository(cacheFileManager);
  }
}
