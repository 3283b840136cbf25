/*
 * Supplies ProcessImageForUploadUseCase instances from a coroutine dispatcher, an Android Context
 * and a FileRepository. get fetches the three from their providers and passes them, in that order,
 * to newInstance, which calls the constructor; the factory holds only the providers and keeps no
 * use case between calls.
 */
package ch.beekeeper.sdk.core.domains.files.usecases;

import android.content.Context;

import ch.beekeeper.sdk.core.domains.files.FileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProcessImageForUploadUseCase_Factory implements Factory<ProcessImageForUploadUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Provider of the Android Context passed as the use case's second constructor argument.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  public ProcessImageForUploadUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider, Provider<FileRepository> fileRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public ProcessImageForUploadUseCase get() {
    // Fetch order follows the constructor: dispatcher, then context, then repository.
    return newInstance(dispatcherProvider.get(), contextProvider.get(), fileRepositoryProvider.get());
  }

  public static ProcessImageForUploadUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    return new ProcessImageForUploadUseCase_Factory(dispatcherProvider, contextProvider, fileRepositoryProvider);
  }

  public static ProcessImageForUploadUseCase newInstance(CoroutineDispatcher dispatcher,
      Context context, FileRepository fileRepository) {
    return new ProcessImageForUploadUseCase(dispatcher, context, fileRepository);
  }
}
