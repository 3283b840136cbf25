/*
 * Supplies UpdateFileUploadProgressUseCase instances built from a coroutine dispatcher and a
 * FileRepository, each taken from its provider whenever get is called. create builds the factory
 * from the two providers and newInstance builds the use case from values already in hand.
 */
package ch.beekeeper.sdk.core.domains.files.usecases;

import ch.beekeeper.sdk.core.domains.files.FileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateFileUploadProgressUseCase_Factory implements Factory<UpdateFileUploadProgressUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  public UpdateFileUploadProgressUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public UpdateFileUploadProgressUseCase get() {
    // Each call constructs a new use case; the repository it receives is shared with other use
    // cases only if its provider hands out one instance.
    return newInstance(dispatcherProvider.get(), fileRepositoryProvider.get());
  }

  public static UpdateFileUploadProgressUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    return new UpdateFileUploadProgressUseCase_Factory(dispatcherProvider, fileRepositoryProvider);
  }

  public static UpdateFileUploadProgressUseCase newInstance(CoroutineDispatcher dispatcher,
      FileRepository fileRepository) {
    return new UpdateFileUploadProgressUseCase(dispatcher, fileRepository);
  }
}
