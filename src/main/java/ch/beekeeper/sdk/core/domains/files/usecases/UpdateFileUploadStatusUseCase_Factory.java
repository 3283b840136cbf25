/*
 * Supplies UpdateFileUploadStatusUseCase instances by taking a coroutine dispatcher and a
 * FileRepository from their providers and passing them to the use case constructor through
 * newInstance. The static create method does the same job as the factory's constructor.
 */
package ch.beekeeper.sdk.core.domains.files.usecases;

import ch.beekeeper.sdk.core.domains.files.FileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateFileUploadStatusUseCase_Factory implements Factory<UpdateFileUploadStatusUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  public UpdateFileUploadStatusUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public UpdateFileUploadStatusUseCase get() {
    // Providers are queried on every call, dispatcher first, and a new use case is returned each
    // time.
    return newInstance(dispatcherProvider.get(), fileRepositoryProvider.get());
  }

  public static UpdateFileUploadStatusUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    return new UpdateFileUploadStatusUseCase_Factory(dispatcherProvider, fileRepositoryProvider);
  }

  public static UpdateFileUploadStatusUseCase newInstance(CoroutineDispatcher dispatcher,
      FileRepository fileRepository) {
    return new UpdateFileUploadStatusUseCase(dispatcher, fileRepository);
  }
}
