/*
 * Creates FetchAndStorePostsForStreamUseCase objects for Dagger from a PostRepository provider and
 * a CoroutineDispatcher provider. get() resolves both, repository first, and passes them to
 * newInstance. create is a static shortcut that wraps the same two providers in a new factory.
 */
package ch.beekeeper.sdk.core.domains.streams.sync;

import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FetchAndStorePostsForStreamUseCase_Factory implements Factory<FetchAndStorePostsForStreamUseCase> {
  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public FetchAndStorePostsForStreamUseCase_Factory(Provider<PostRepository> postRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FetchAndStorePostsForStreamUseCase get() {
    // Each call resolves both providers again and returns a new use case, and the factory keeps no
    // built object between calls.
    return newInstance(postRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static FetchAndStorePostsForStreamUseCase_Factory create(
      Provider<PostRepository> postRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FetchAndStorePostsForStreamUseCase_Factory(postRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Used by get(), and usable directly when both dependencies are already at hand, bypassing the
   * providers.
   */
  public static FetchAndStorePostsForStreamUseCase newInstance(PostRepository postRepository,
      CoroutineDispatcher ioDispatcher) {
    return new FetchAndStorePostsForStreamUseCase(postRepository, ioDispatcher);
  }
}
