/*
 * Produces FileDownloadWorker.Starter objects. get takes a WorkUtil from the provider and hands it
 * to newInstance, which calls the constructor, so every get builds a new Starter instead of
 * reusing one.
 */
package ch.beekeeper.sdk.core.domains.files.workers;

import ch.beekeeper.sdk.core.utils.workers.WorkUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloadWorker_Starter_Factory implements Factory<FileDownloadWorker.Starter> {
  private final Provider<WorkUtil> workUtilProvider;

  public FileDownloadWorker_Starter_Factory(Provider<WorkUtil> workUtilProvider) {
    this.workUtilProvider = workUtilProvider;
  }

  @Override
  public FileDownloadWorker.Starter get() {
    return newInstance(workUtilProvider.get());
  }

  public static FileDownloadWorker_Starter_Factory create(Provider<WorkUtil> workUtilProvider) {
    return new FileDownloadWorker_Starter_Factory(workUtilProvider);
  }

  /**
   * Builds a Starter directly for callers that already hold a WorkUtil.
   */
  public static FileDownloadWorker.Starter newInstance(WorkUtil workUtil) {
    return new FileDownloadWorker.Starter(workUtil);
  }
}
