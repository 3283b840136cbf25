/*
 * Dagger Factory that builds a new CreateOrUpdatePostDraftUseCase per get call from a
 * PostDraftRepository Provider.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateOrUpdatePostDraftUseCase_Factory implements Factory<CreateOrUpdatePostDraftUseCase> {
  private final Provider<PostDraftRepository> postDraftRepositoryProvider;

  public CreateOrUpdatePostDraftUseCase_Factory(Provider<PostDraftRepository> postDraftRepositoryProvider) {
    this.postDraftRepositoryProvider = postDraftRepositoryProvider;
  }

  @Override
  public CreateOrUpdatePostDraftUseCase get() {
    // The repository Provider is read at every get, so the use case instances share a repository
    // only if that Provider returns the same one.
    return newInstance(postDraftRepositoryProvider.get());
  }

  public static CreateOrUpdatePostDraftUseCase_Factory create(Provider<PostDraftRepository> postDraftRepositoryProvider) {
    return new CreateOrUpdatePostDraftUseCase_Factory(postDraftRepositoryProvider);
  }

  /**
   * Static path that get delegates to, usable with an existing repository.
   */
  public static CreateOrUpdatePostDraftUseCase newInstance(PostDraftRepository postDraftRepository) {
    return new CreateOrUpdatePostDraftUseCase(postDraftRepository);
  }
}
