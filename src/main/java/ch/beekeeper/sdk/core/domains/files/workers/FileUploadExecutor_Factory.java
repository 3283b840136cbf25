/*
 * Builds FileUploadExecutor instances. It passes the executor the FileUploadManager provider
 * itself, but a dispatcher that is already resolved.
 */
package ch.beekeeper.sdk.core.domains.files.workers;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FileUploadExecutor_Factory implements Factory<FileUploadExecutor> {
  private final Provider<FileUploadManager> fileUploadManagerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FileUploadExecutor_Factory(Provider<FileUploadManager> fileUploadManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.fileUploadManagerProvider = fileUploadManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Only the dispatcher is resolved here. fileUploadManagerProvider is handed over unresolved, so
   * no FileUploadManager is built along with the executor, and the executor decides when, and how
   * often, to ask for one.
   */
  @Override
  public FileUploadExecutor get() {
    return newInstance(fileUploadManagerProvider, dispatcherProvider.get());
  }

  public static FileUploadExecutor_Factory create(
      Provider<FileUploadManager> fileUploadManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FileUploadExecutor_Factory(fileUploadManagerProvider, dispatcherProvider);
  }

  /**
   * Takes a Provider rather than a FileUploadManager for the same reason, so callers must pass the
   * provider, not an instance.
   */
  public static FileUploadExecutor newInstance(
      Provider<FileUploadManager> fileUploadManagerProvider, CoroutineDispatcher dispatcher) {
    return new FileUploadExecutor(fileUploadManagerProvider, dispatcher);
  }
}
