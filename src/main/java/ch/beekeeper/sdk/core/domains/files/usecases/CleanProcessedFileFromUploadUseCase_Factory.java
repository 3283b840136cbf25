/*
 * Supplies CleanProcessedFileFromUploadUseCase instances from a coroutine dispatcher and a
 * FileRepository. get pulls one value from each provider and passes them to newInstance, which
 * calls the constructor, so callers holding ready values can skip the providers by calling
 * newInstance themselves.
 */
package ch.beekeeper.sdk.core.domains.files.usecases;

import ch.beekeeper.sdk.core.domains.files.FileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CleanProcessedFileFromUploadUseCase_Factory implements Factory<CleanProcessedFileFromUploadUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  public CleanProcessedFileFromUploadUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public CleanProcessedFileFromUploadUseCase get() {
    // Every call returns a new use case; whether the dispatcher and repository are shared between
    // calls is decided by the providers given to create.
    return newInstance(dispatcherProvider.get(), fileRepositoryProvider.get());
  }

  public static CleanProcessedFileFromUploadUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    return new CleanProcessedFileFromUploadUseCase_Factory(dispatcherProvider, fileRepositoryProvider);
  }

  public static CleanProcessedFileFromUploadUseCase newInstance(CoroutineDispatcher dispatcher,
      FileRepository fileRepository) {
    return new CleanProcessedFileFromUploadUseCase(dispatcher, fileRepository);
  }
}
