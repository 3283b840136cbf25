/*
 * Produces UpdatePostReadStatusUseCase objects for Dagger, combining a PostRepository with a
 * CoroutineDispatcher. The constructor and create store both providers. get() resolves them on
 * each call and passes the values to newInstance, which invokes the use case constructor in
 * repository-then-dispatcher order.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdatePostReadStatusUseCase_Factory implements Factory<UpdatePostReadStatusUseCase> {
  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdatePostReadStatusUseCase_Factory(Provider<PostRepository> postRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdatePostReadStatusUseCase get() {
    // No instance is cached here, so repeated calls build separate use cases; any sharing comes
    // only from how the two providers are bound.
    return newInstance(postRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdatePostReadStatusUseCase_Factory create(
      Provider<PostRepository> postRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdatePostReadStatusUseCase_Factory(postRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdatePostReadStatusUseCase newInstance(PostRepository postRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UpdatePostReadStatusUseCase(postRepository, ioDispatcher);
  }
}
