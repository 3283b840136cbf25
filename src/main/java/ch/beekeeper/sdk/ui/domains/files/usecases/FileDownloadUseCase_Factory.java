/*
 * Builds FileDownloadUseCase objects for Dagger. The four providers are stored at construction;
 * each get() asks every provider for a value and passes the values in a fixed order to
 * newInstance, which calls the constructor, so each get() returns a new use case.
 */
package ch.beekeeper.sdk.ui.domains.files.usecases;

import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker;
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils;
import ch.beekeeper.sdk.core.utils.file.FileUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloadUseCase_Factory implements Factory<FileDownloadUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<FileDownloadUtils> fileDownloadUtilsProvider;

  private final Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider;

  /**
   * The constructor only stores the providers; no value is fetched until get().
   */
  public FileDownloadUseCase_Factory(Provider<FileRepository> fileRepositoryProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<FileDownloadUtils> fileDownloadUtilsProvider,
      Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.fileDownloadUtilsProvider = fileDownloadUtilsProvider;
    this.fileDownloadWorkerStarterProvider = fileDownloadWorkerStarterProvider;
  }

  @Override
  public FileDownloadUseCase get() {
    // The order must match the FileDownloadUseCase constructor: repository, file utils, download
    // utils, then the worker starter, with the providers read left to right.
    return newInstance(fileRepositoryProvider.get(), fileUtilsProvider.get(),
        fileDownloadUtilsProvider.get(), fileDownloadWorkerStarterProvider.get());
  }

  public static FileDownloadUseCase_Factory create(Provider<FileRepository> fileRepositoryProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<FileDownloadUtils> fileDownloadUtilsProvider,
      Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider) {
    return new FileDownloadUseCase_Factory(fileRepositoryProvider, fileUtilsProvider,
        fileDownloadUtilsProvider, fileDownloadWorkerStarterProvider);
  }

  /**
   * Static, so a component can build the use case from values it already holds, without a factory
   * instance.
   */
  public static FileDownloadUseCase newInstance(FileRepository fileRepository, FileUtils fileUtils,
      FileDownloadUtils fileDownloadUtils, FileDownloadWorker.Starter fileDownloadWorkerStarter) {
    return new FileDownloadUseCase(fileRepository, fileUtils, fileDownloadUtils,
        fileDownloadWorkerStarter);
  }
}
