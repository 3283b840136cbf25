/*
 * Dagger Factory that builds a GetOrCreatePostDraftUseCase from two Providers, a
 * PostDraftRepository and a GetPostUseCase, creating a new use case on every get.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrCreatePostDraftUseCase_Factory implements Factory<GetOrCreatePostDraftUseCase> {
  private final Provider<PostDraftRepository> postDraftRepositoryProvider;

  private final Provider<GetPostUseCase> getPostUseCaseProvider;

  public GetOrCreatePostDraftUseCase_Factory(Provider<PostDraftRepository> postDraftRepositoryProvider,
      Provider<GetPostUseCase> getPostUseCaseProvider) {
    this.postDraftRepositoryProvider = postDraftRepositoryProvider;
    this.getPostUseCaseProvider = getPostUseCaseProvider;
  }

  @Override
  public GetOrCreatePostDraftUseCase get() {
    // Both Providers are asked on each get, repository first; if the GetPostUseCase Provider is
    // GetPostUseCase_Factory, each draft use case gets its own GetPostUseCase.
    return newInstance(postDraftRepositoryProvider.get(), getPostUseCaseProvider.get());
  }

  public static GetOrCreatePostDraftUseCase_Factory create(Provider<PostDraftRepository> postDraftRepositoryProvider,
      Provider<GetPostUseCase> getPostUseCaseProvider) {
    return new GetOrCreatePostDraftUseCase_Factory(postDraftRepositoryProvider,
        getPostUseCaseProvider);
  }

  /**
   * Argument order matches the GetOrCreatePostDraftUseCase constructor.
   */
  public static GetOrCreatePostDraftUseCase newInstance(PostDraftRepository postDraftRepository,
      GetPostUseCase getPostUseCase) {
    return new GetOrCreatePostDraftUseCase(postDraftRepository, getPostUseCase);
  }
}
