/*
 * Supplies GetFileUploadUseCase instances built from a FileRepository alone, with no coroutine
 * dispatcher, fetched from its provider on each get call.
 */
package ch.beekeeper.sdk.core.domains.files.usecases;

import ch.beekeeper.sdk.core.domains.files.FileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFileUploadUseCase_Factory implements Factory<GetFileUploadUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  public GetFileUploadUseCase_Factory(Provider<FileRepository> fileRepositoryProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public GetFileUploadUseCase get() {
    // A new use case is built per call, sharing the repository only if the provider returns the
    // same one.
    return newInstance(fileRepositoryProvider.get());
  }

  public static GetFileUploadUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider) {
    return new GetFileUploadUseCase_Factory(fileRepositoryProvider);
  }

  public static GetFileUploadUseCase newInstance(FileRepository fileRepository) {
    return new GetFileUploadUseCase(fileRepository);
  }
}
