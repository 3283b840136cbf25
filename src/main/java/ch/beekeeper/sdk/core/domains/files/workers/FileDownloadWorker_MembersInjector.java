/*
 * Fills a FileDownloadWorker's two injected fields, the file repository and the connectivity
 * service. injectMembers asks each provider for a value at injection time and assigns it directly
 * to the worker's field. The static inject methods let a caller set a single field from a value it
 * already holds. Because values are fetched per call, one injector can serve any number of
 * workers.
 */
package ch.beekeeper.sdk.core.domains.files.workers;

import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileDownloadWorker_MembersInjector implements MembersInjector<FileDownloadWorker> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<ConnectivityService> networkProvider;

  public FileDownloadWorker_MembersInjector(Provider<FileRepository> fileRepositoryProvider,
      Provider<ConnectivityService> networkProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.networkProvider = networkProvider;
  }

  public static MembersInjector<FileDownloadWorker> create(
      Provider<FileRepository> fileRepositoryProvider,
      Provider<ConnectivityService> networkProvider) {
    return new FileDownloadWorker_MembersInjector(fileRepositoryProvider, networkProvider);
  }

  @Override
  public void injectMembers(FileDownloadWorker instance) {
    // Both fields are set in this one call, repository first, so the worker must not use either
    // before injection has run.
    injectFileRepository(instance, fileRepositoryProvider.get());
    injectNetwork(instance, networkProvider.get());
  }

  public static void injectFileRepository(FileDownloadWorker instance,
      FileRepository fileRepository) {
    instance.fileRepository = fileRepository;
  }

  public static void injectNetwork(FileDownloadWorker instance, ConnectivityService network) {
    instance.network = network;
  }
}
