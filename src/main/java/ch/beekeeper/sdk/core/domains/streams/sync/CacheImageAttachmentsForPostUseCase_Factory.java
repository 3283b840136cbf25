/*
 * Builds CacheImageAttachmentsForPostUseCase objects for Dagger from a PostRepository, a
 * CacheImageUseCase and a CoroutineDispatcher, each taken from its own provider. The constructor
 * stores the three providers. get() resolves them and passes the values to newInstance, which runs
 * the constructor. Each get() call resolves all three providers again and returns a new use case,
 * so any reuse of dependencies comes only from the providers passed in.
 */
package ch.beekeeper.sdk.core.domains.streams.sync;

import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CacheImageAttachmentsForPostUseCase_Factory implements Factory<CacheImageAttachmentsForPostUseCase> {
  /**
   * Providers are stored unresolved, so no dependency is looked up until get() runs.
   */
  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<CacheImageUseCase> cacheImageUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CacheImageAttachmentsForPostUseCase_Factory(Provider<PostRepository> postRepositoryProvider,
      Provider<CacheImageUseCase> cacheImageUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
    this.cacheImageUseCaseProvider = cacheImageUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CacheImageAttachmentsForPostUseCase get() {
    // Providers are read in constructor-argument order, and a provider that throws stops
    // construction before the use case constructor runs.
    return newInstance(postRepositoryProvider.get(), cacheImageUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static CacheImageAttachmentsForPostUseCase_Factory create(
      Provider<PostRepository> postRepositoryProvider,
      Provider<CacheImageUseCase> cacheImageUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CacheImageAttachmentsForPostUseCase_Factory(postRepositoryProvider, cacheImageUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold all three dependencies;
   * get() also builds through it.
   */
  public static CacheImageAttachmentsForPostUseCase newInstance(
      PostRepository postRepository, CacheImageUseCase cacheImageUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new CacheImageAttachmentsForPostUseCase(postRepository, cacheImageUseCase, ioDispatcher);
  }
}
