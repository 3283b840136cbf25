/*
 * Builds RetryUploadingFileUseCase objects for Dagger, pairing a FileRepository with a
 * FileUploadStarter. Both arrive as providers that the constructor and create only store. get()
 * resolves them and passes the results to newInstance, which is the single call site of the use
 * case constructor.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.ui.domains.files.utils.FileUploadStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetryUploadingFileUseCase_Factory implements Factory<RetryUploadingFileUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<FileUploadStarter> fileUploadStarterProvider;

  public RetryUploadingFileUseCase_Factory(Provider<FileRepository> fileRepositoryProvider,
      Provider<FileUploadStarter> fileUploadStarterProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.fileUploadStarterProvider = fileUploadStarterProvider;
  }

  @Override
  public RetryUploadingFileUseCase get() {
    // Resolving inside get() rather than in the constructor means the repository and upload
    // starter are not obtained until a use case is actually requested.
    return newInstance(fileRepositoryProvider.get(), fileUploadStarterProvider.get());
  }

  public static RetryUploadingFileUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FileUploadStarter> fileUploadStarterProvider) {
    return new RetryUploadingFileUseCase_Factory(fileRepositoryProvider, fileUploadStarterProvider);
  }

  public static RetryUploadingFileUseCase newInstance(FileRepository fileRepository,
      FileUploadStarter fileUploadStarter) {
    return new RetryUploadingFileUseCase(fileRepository, fileUploadStarter);
  }
}
