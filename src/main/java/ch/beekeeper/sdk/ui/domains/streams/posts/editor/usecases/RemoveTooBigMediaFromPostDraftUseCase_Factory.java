/*
 * Dagger Factory producing a new RemoveTooBigMediaFromPostDraftUseCase on each get, built with a
 * PostDraftRepository from the stored Provider.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveTooBigMediaFromPostDraftUseCase_Factory implements Factory<RemoveTooBigMediaFromPostDraftUseCase> {
  private final Provider<PostDraftRepository> postDraftRepositoryProvider;

  public RemoveTooBigMediaFromPostDraftUseCase_Factory(Provider<PostDraftRepository> postDraftRepositoryProvider) {
    this.postDraftRepositoryProvider = postDraftRepositoryProvider;
  }

  @Override
  public RemoveTooBigMediaFromPostDraftUseCase get() {
    // The repository is pulled from the Provider at get time rather than held, so each use case
    // receives whatever that Provider returns at that moment.
    return newInstance(postDraftRepositoryProvider.get());
  }

  public static RemoveTooBigMediaFromPostDraftUseCase_Factory create(Provider<PostDraftRepository> postDraftRepositoryProvider) {
    return new RemoveTooBigMediaFromPostDraftUseCase_Factory(postDraftRepositoryProvider);
  }

  /**
   * Static path that get delegates to, also usable directly.
   */
  public static RemoveTooBigMediaFromPostDraftUseCase newInstance(PostDraftRepository postDraftRepository) {
    return new RemoveTooBigMediaFromPostDraftUseCase(postDraftRepository);
  }
}
