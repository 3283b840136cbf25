/*
 * Supplies CancelFileUploadUseCase instances built from a coroutine dispatcher and a
 * FileRepository, both fetched from providers on each get call. The create method wraps two
 * providers in a factory, and newInstance builds the use case from values already at hand.
 */
package ch.beekeeper.sdk.core.domains.files.usecases;

import ch.beekeeper.sdk.core.domains.files.FileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CancelFileUploadUseCase_Factory implements Factory<CancelFileUploadUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  public CancelFileUploadUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public CancelFileUploadUseCase get() {
    // A new use case is built on every call; the dispatcher is fetched before the repository.
    return newInstance(dispatcherProvider.get(), fileRepositoryProvider.get());
  }

  public static CancelFileUploadUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    return new CancelFileUploadUseCase_Factory(dispatcherProvider, fileRepositoryProvider);
  }

  public static CancelFileUploadUseCase newInstance(CoroutineDispatcher dispatcher,
      FileRepository fileRepository) {
    return new CancelFileUploadUseCase(dispatcher, fileRepository);
  }
}
