/*
 * Produces CleanTemporaryPostReactionsUseCase objects from a PostRepository and a
 * CoroutineDispatcher. The constructor and create() only store both providers. get() resolves the
 * repository first, then the dispatcher, and passes them to newInstance, which constructs a new
 * use case on every call.
 */
package ch.beekeeper.sdk.core.domains.streams.posts.usecases;

import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CleanTemporaryPostReactionsUseCase_Factory implements Factory<CleanTemporaryPostReactionsUseCase> {
  private final Provider<PostRepository> postRepositoryProvider;

  /**
   * Whatever dispatcher this provider returns is passed on as the use case's ioDispatcher. The
   * factory neither selects nor checks which dispatcher it receives, so the binding in the graph
   * decides the thread pool.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CleanTemporaryPostReactionsUseCase_Factory(
      Provider<PostRepository> postRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CleanTemporaryPostReactionsUseCase get() {
    return newInstance(postRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static CleanTemporaryPostReactionsUseCase_Factory create(
      Provider<PostRepository> postRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CleanTemporaryPostReactionsUseCase_Factory(postRepositoryProvider, ioDispatcherProvider);
  }

  public static CleanTemporaryPostReactionsUseCase newInstance(PostRepository postRepository,
      CoroutineDispatcher ioDispatcher) {
    // The repository goes first and the dispatcher second, matching the use case constructor's
    // parameter order.
    return new CleanTemporaryPostReactionsUseCase(postRepository, ioDispatcher);
  }
}
