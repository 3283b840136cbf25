/*
 * Builds RemoveFileUploadFromPostDraftUseCase objects for Dagger from two javax.inject providers,
 * one for PostDraftRepository and one for FileUploadStarter. The constructor and the static create
 * only store the providers, and nothing is resolved until get(). get() asks each provider for a
 * value and passes both to newInstance, which is the one place that calls the use case
 * constructor.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository;
import ch.beekeeper.sdk.ui.domains.files.utils.FileUploadStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveFileUploadFromPostDraftUseCase_Factory implements Factory<RemoveFileUploadFromPostDraftUseCase> {
  private final Provider<PostDraftRepository> postDraftRepositoryProvider;

  private final Provider<FileUploadStarter> fileUploadStarterProvider;

  public RemoveFileUploadFromPostDraftUseCase_Factory(
      Provider<PostDraftRepository> postDraftRepositoryProvider,
      Provider<FileUploadStarter> fileUploadStarterProvider) {
    this.postDraftRepositoryProvider = postDraftRepositoryProvider;
    this.fileUploadStarterProvider = fileUploadStarterProvider;
  }

  @Override
  public RemoveFileUploadFromPostDraftUseCase get() {
    // Each call resolves both providers again and returns a new use case, so whether the
    // repository is shared depends on how its provider is bound.
    return newInstance(postDraftRepositoryProvider.get(), fileUploadStarterProvider.get());
  }

  public static RemoveFileUploadFromPostDraftUseCase_Factory create(
      Provider<PostDraftRepository> postDraftRepositoryProvider,
      Provider<FileUploadStarter> fileUploadStarterProvider) {
    return new RemoveFileUploadFromPostDraftUseCase_Factory(postDraftRepositoryProvider, fileUploadStarterProvider);
  }

  public static RemoveFileUploadFromPostDraftUseCase newInstance(
      PostDraftRepository postDraftRepository, FileUploadStarter fileUploadStarter) {
    return new RemoveFileUploadFromPostDraftUseCase(postDraftRepository, fileUploadStarter);
  }
}
