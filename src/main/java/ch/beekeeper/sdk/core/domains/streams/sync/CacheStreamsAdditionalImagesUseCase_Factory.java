/*
 * Hands Dagger new CacheStreamsAdditionalImagesUseCase objects built from a CacheImageUseCase and
 * a CoroutineDispatcher. The two providers are kept as given and resolved only inside get(), which
 * forwards the values to newInstance. Since the constructor call exists only in newInstance,
 * create, get and direct callers all share one construction path.
 */
package ch.beekeeper.sdk.core.domains.streams.sync;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CacheStreamsAdditionalImagesUseCase_Factory implements Factory<CacheStreamsAdditionalImagesUseCase> {
  /**
   * If this provider is backed by CacheImageUseCase_Factory, each resolution yields a fresh
   * CacheImageUseCase, because that factory builds one per get().
   */
  private final Provider<CacheImageUseCase> cacheImageUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CacheStreamsAdditionalImagesUseCase_Factory(
      Provider<CacheImageUseCase> cacheImageUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.cacheImageUseCaseProvider = cacheImageUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CacheStreamsAdditionalImagesUseCase get() {
    return newInstance(cacheImageUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static CacheStreamsAdditionalImagesUseCase_Factory create(
      Provider<CacheImageUseCase> cacheImageUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CacheStreamsAdditionalImagesUseCase_Factory(cacheImageUseCaseProvider, ioDispatcherProvider);
  }

  public static CacheStreamsAdditionalImagesUseCase newInstance(
      CacheImageUseCase cacheImageUseCase, CoroutineDispatcher ioDispatcher) {
    return new CacheStreamsAdditionalImagesUseCase(cacheImageUseCase, ioDispatcher);
  }
}
