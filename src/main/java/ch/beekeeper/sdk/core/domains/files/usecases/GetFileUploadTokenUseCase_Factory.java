/*
 * Supplies GetFileUploadTokenUseCase instances by passing a coroutine dispatcher and a
 * FileRepository, each taken from its provider, to the use case constructor. The static create
 * method builds the factory from the two providers; newInstance builds the use case directly.
 */
package ch.beekeeper.sdk.core.domains.files.usecases;

import ch.beekeeper.sdk.core.domains.files.FileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetFileUploadTokenUseCase_Factory implements Factory<GetFileUploadTokenUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  public GetFileUploadTokenUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public GetFileUploadTokenUseCase get() {
    // Providers are queried on each call in dispatcher-then-repository order, and a fresh use case
    // is returned every time.
    return newInstance(dispatcherProvider.get(), fileRepositoryProvider.get());
  }

  public static GetFileUploadTokenUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    return new GetFileUploadTokenUseCase_Factory(dispatcherProvider, fileRepositoryProvider);
  }

  public static GetFileUploadTokenUseCase newInstance(CoroutineDispatcher dispatcher,
      FileRepository fileRepository) {
    return new GetFileUploadTokenUseCase(dispatcher, fileRepository);
  }
}
