/*
 * Creates RemoveTemporaryPostReactionUseCase objects for Dagger from a PostRepository provider and
 * a CoroutineDispatcher provider. The constructor or create stores the providers without resolving
 * them. get() pulls one value from each and passes them to newInstance, which calls the use case
 * constructor directly.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RemoveTemporaryPostReactionUseCase_Factory implements Factory<RemoveTemporaryPostReactionUseCase> {
  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RemoveTemporaryPostReactionUseCase_Factory(
      Provider<PostRepository> postRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RemoveTemporaryPostReactionUseCase get() {
    // A fresh use case is built on every call, and the providers are asked again each time rather
    // than once at construction.
    return newInstance(postRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static RemoveTemporaryPostReactionUseCase_Factory create(
      Provider<PostRepository> postRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RemoveTemporaryPostReactionUseCase_Factory(postRepositoryProvider, ioDispatcherProvider);
  }

  public static RemoveTemporaryPostReactionUseCase newInstance(PostRepository postRepository,
      CoroutineDispatcher ioDispatcher) {
    return new RemoveTemporaryPostReactionUseCase(postRepository, ioDispatcher);
  }
}
