/*
 * Builds SaveTemporaryPostReactionUseCase objects for Dagger from a PostRepository provider and a
 * CoroutineDispatcher provider. The constructor and create only keep the providers. get() resolves
 * both and passes them to newInstance, which calls the use case constructor. The dependency pair
 * is the same one the RemoveTemporaryPostReactionUseCase factory in this package uses.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SaveTemporaryPostReactionUseCase_Factory implements Factory<SaveTemporaryPostReactionUseCase> {
  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SaveTemporaryPostReactionUseCase_Factory(
      Provider<PostRepository> postRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SaveTemporaryPostReactionUseCase get() {
    // Each call asks both providers again and returns a new use case object.
    return newInstance(postRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static SaveTemporaryPostReactionUseCase_Factory create(
      Provider<PostRepository> postRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SaveTemporaryPostReactionUseCase_Factory(postRepositoryProvider, ioDispatcherProvider);
  }

  public static SaveTemporaryPostReactionUseCase newInstance(PostRepository postRepository,
      CoroutineDispatcher ioDispatcher) {
    return new SaveTemporaryPostReactionUseCase(postRepository, ioDispatcher);
  }
}
