/*
 * Builds the FetchAndStorePostsForStreamUseCase from
 * CoreModule.provideFetchAndStorePostsForStreamUseCase by pairing a PostRepository with a
 * CoroutineDispatcher. get() resolves the repository and then the dispatcher, and the static
 * method forwards them and rejects a null result.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository;
import ch.beekeeper.sdk.core.domains.streams.sync.FetchAndStorePostsForStreamUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoreModule_ProvideFetchAndStorePostsForStreamUseCaseFactory implements Factory<FetchAndStorePostsForStreamUseCase> {
  private final Provider<PostRepository> postRepositoryProvider;

  /**
   * Matched only by the CoroutineDispatcher type, so the dispatcher supplied depends on this
   * provider's wiring.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CoreModule_ProvideFetchAndStorePostsForStreamUseCaseFactory(
      Provider<PostRepository> postRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FetchAndStorePostsForStreamUseCase get() {
    // Nothing is kept between calls, so each get() resolves both dependencies again and asks the
    // module for a new use case.
    return provideFetchAndStorePostsForStreamUseCase(postRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static CoreModule_ProvideFetchAndStorePostsForStreamUseCaseFactory create(
      Provider<PostRepository> postRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CoreModule_ProvideFetchAndStorePostsForStreamUseCaseFactory(postRepositoryProvider, ioDispatcherProvider);
  }

  public static FetchAndStorePostsForStreamUseCase provideFetchAndStorePostsForStreamUseCase(
      PostRepository postRepository, CoroutineDispatcher ioDispatcher) {
    // Throws a NullPointerException when the module method returns null, so callers always receive
    // a use case.
    return Preconditions.checkNotNullFromProvides(CoreModule.provideFetchAndStorePostsForStreamUseCase(postRepository, ioDispatcher));
  }
}
