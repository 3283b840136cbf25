/*
 * Dagger Factory constructing a new GetPostUseCase per get, with the PostRepository taken from its
 * Provider.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPostUseCase_Factory implements Factory<GetPostUseCase> {
  private final Provider<PostRepository> postRepositoryProvider;

  public GetPostUseCase_Factory(Provider<PostRepository> postRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public GetPostUseCase get() {
    // Each call re-queries the Provider, so this Factory never caches either the repository or the
    // use case.
    return newInstance(postRepositoryProvider.get());
  }

  public static GetPostUseCase_Factory create(Provider<PostRepository> postRepositoryProvider) {
    return new GetPostUseCase_Factory(postRepositoryProvider);
  }

  /**
   * Shared by get and by callers that hold a repository already.
   */
  public static GetPostUseCase newInstance(PostRepository postRepository) {
    return new GetPostUseCase(postRepository);
  }
}
