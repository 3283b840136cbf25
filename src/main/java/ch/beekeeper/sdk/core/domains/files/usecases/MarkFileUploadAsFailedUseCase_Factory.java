/*
 * Supplies MarkFileUploadAsFailedUseCase instances built from a coroutine dispatcher and a
 * FileRepository. Each get call takes one value from each provider and hands both to newInstance;
 * create wraps the providers, and newInstance can be called directly when the values are already
 * available.
 */
package ch.beekeeper.sdk.core.domains.files.usecases;

import ch.beekeeper.sdk.core.domains.files.FileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MarkFileUploadAsFailedUseCase_Factory implements Factory<MarkFileUploadAsFailedUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  public MarkFileUploadAsFailedUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public MarkFileUploadAsFailedUseCase get() {
    // No instance is cached here, so every call constructs a new use case.
    return newInstance(dispatcherProvider.get(), fileRepositoryProvider.get());
  }

  public static MarkFileUploadAsFailedUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    return new MarkFileUploadAsFailedUseCase_Factory(dispatcherProvider, fileRepositoryProvider);
  }

  public static MarkFileUploadAsFailedUseCase newInstance(CoroutineDispatcher dispatcher,
      FileRepository fileRepository) {
    return new MarkFileUploadAsFailedUseCase(dispatcher, fileRepository);
  }
}
