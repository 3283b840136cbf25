/*
 * Puts a FileDownloadWorker.Starter into a FileDownloadMonitor receiver. injectMembers calls get()
 * on the stored provider each time it runs and writes the result straight into the receiver's
 * lateinit field. The receiver's onReceive needs that field set before it calls start().
 */
package ch.beekeeper.sdk.core.domains.files.broadcastreceivers;

import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileDownloadMonitor_MembersInjector implements MembersInjector<FileDownloadMonitor> {
  private final Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider;

  public FileDownloadMonitor_MembersInjector(
      Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider) {
    this.fileDownloadWorkerStarterProvider = fileDownloadWorkerStarterProvider;
  }

  /**
   * Only stores the provider; no Starter is requested until injectMembers runs.
   */
  public static MembersInjector<FileDownloadMonitor> create(
      Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider) {
    return new FileDownloadMonitor_MembersInjector(fileDownloadWorkerStarterProvider);
  }

  @Override
  public void injectMembers(FileDownloadMonitor instance) {
    injectFileDownloadWorkerStarter(instance, fileDownloadWorkerStarterProvider.get());
  }

  /**
   * Plain field assignment, so a caller that already holds a Starter can set it without going
   * through a provider.
   */
  public static void injectFileDownloadWorkerStarter(FileDownloadMonitor instance,
      FileDownloadWorker.Starter fileDownloadWorkerStarter) {
    instance.fileDownloadWorkerStarter = fileDownloadWorkerStarter;
  }
}
