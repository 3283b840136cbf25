/*
 * Supplies UploadFileToS3UseCase instances from a coroutine dispatcher and a FileRepository,
 * fetched from their providers on each get call and handed to the constructor through newInstance.
 */
package ch.beekeeper.sdk.core.domains.files.usecases;

import ch.beekeeper.sdk.core.domains.files.FileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UploadFileToS3UseCase_Factory implements Factory<UploadFileToS3UseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  public UploadFileToS3UseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public UploadFileToS3UseCase get() {
    // Nothing is cached, so each call returns a new use case built from whatever the two providers
    // return at that moment.
    return newInstance(dispatcherProvider.get(), fileRepositoryProvider.get());
  }

  public static UploadFileToS3UseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    return new UploadFileToS3UseCase_Factory(dispatcherProvider, fileRepositoryProvider);
  }

  public static UploadFileToS3UseCase newInstance(CoroutineDispatcher dispatcher,
      FileRepository fileRepository) {
    // newInstance skips the providers entirely, so callers can pass the dispatcher and repository
    // directly.
    return new UploadFileToS3UseCase(dispatcher, fileRepository);
  }
}
