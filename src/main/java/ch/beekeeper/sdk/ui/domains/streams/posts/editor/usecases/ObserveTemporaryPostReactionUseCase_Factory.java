/*
 * Creates ObserveTemporaryPostReactionUseCase from a single PostRepository provider. get()
 * resolves the repository at call time and passes it to newInstance, which builds a new use case
 * per call.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveTemporaryPostReactionUseCase_Factory implements Factory<ObserveTemporaryPostReactionUseCase> {
  private final Provider<PostRepository> postRepositoryProvider;

  public ObserveTemporaryPostReactionUseCase_Factory(
      Provider<PostRepository> postRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public ObserveTemporaryPostReactionUseCase get() {
    // Each use case receives whatever PostRepository the binding yields at that moment.
    return newInstance(postRepositoryProvider.get());
  }

  public static ObserveTemporaryPostReactionUseCase_Factory create(
      Provider<PostRepository> postRepositoryProvider) {
    return new ObserveTemporaryPostReactionUseCase_Factory(postRepositoryProvider);
  }

  public static ObserveTemporaryPostReactionUseCase newInstance(PostRepository postRepository) {
    return new ObserveTemporaryPostReactionUseCase(postRepository);
  }
}
