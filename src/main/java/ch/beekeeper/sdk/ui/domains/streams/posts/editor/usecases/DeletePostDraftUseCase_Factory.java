/*
 * Creates DeletePostDraftUseCase from providers of the draft repository, the file repository and
 * the upload starter. get() resolves all three in constructor order and hands them to newInstance,
 * so each request yields a new use case. create only stores the providers, which keeps graph setup
 * free of dependency resolution.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository;
import ch.beekeeper.sdk.ui.domains.files.utils.FileUploadStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletePostDraftUseCase_Factory implements Factory<DeletePostDraftUseCase> {
  private final Provider<PostDraftRepository> postDraftRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<FileUploadStarter> fileUploadStarterProvider;

  public DeletePostDraftUseCase_Factory(Provider<PostDraftRepository> postDraftRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FileUploadStarter> fileUploadStarterProvider) {
    this.postDraftRepositoryProvider = postDraftRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.fileUploadStarterProvider = fileUploadStarterProvider;
  }

  @Override
  public DeletePostDraftUseCase get() {
    // Resolution happens per call, so the repositories received depend on how their bindings are
    // scoped.
    return newInstance(postDraftRepositoryProvider.get(), fileRepositoryProvider.get(), fileUploadStarterProvider.get());
  }

  public static DeletePostDraftUseCase_Factory create(
      Provider<PostDraftRepository> postDraftRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FileUploadStarter> fileUploadStarterProvider) {
    return new DeletePostDraftUseCase_Factory(postDraftRepositoryProvider, fileRepositoryProvider, fileUploadStarterProvider);
  }

  public static DeletePostDraftUseCase newInstance(PostDraftRepository postDraftRepository,
      FileRepository fileRepository, FileUploadStarter fileUploadStarter) {
    return new DeletePostDraftUseCase(postDraftRepository, fileRepository, fileUploadStarter);
  }
}
