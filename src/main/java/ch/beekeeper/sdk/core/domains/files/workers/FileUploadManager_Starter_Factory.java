/*
 * Builds the nested FileUploadManager.Starter from a JobServiceUtil, a WorkUtil and a
 * FileUploadExecutor.
 */
package ch.beekeeper.sdk.core.domains.files.workers;

import ch.beekeeper.sdk.core.utils.workers.JobServiceUtil;
import ch.beekeeper.sdk.core.utils.workers.WorkUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileUploadManager_Starter_Factory implements Factory<FileUploadManager.Starter> {
  private final Provider<JobServiceUtil> jobServiceUtilProvider;

  /**
   * Unlike the way FileUploadExecutor_Factory handles its manager, every dependency here, the
   * executor included, is resolved in get(), so each Starter holds concrete instances.
   */
  private final Provider<WorkUtil> workUtilProvider;

  private final Provider<FileUploadExecutor> fileUploadExecutorProvider;

  public FileUploadManager_Starter_Factory(Provider<JobServiceUtil> jobServiceUtilProvider,
      Provider<WorkUtil> workUtilProvider,
      Provider<FileUploadExecutor> fileUploadExecutorProvider) {
    this.jobServiceUtilProvider = jobServiceUtilProvider;
    this.workUtilProvider = workUtilProvider;
    this.fileUploadExecutorProvider = fileUploadExecutorProvider;
  }

  /**
   * Constructs a new Starter on every call, after asking the three providers in parameter order.
   */
  @Override
  public FileUploadManager.Starter get() {
    return newInstance(jobServiceUtilProvider.get(), workUtilProvider.get(), fileUploadExecutorProvider.get());
  }

  public static FileUploadManager_Starter_Factory create(
      Provider<JobServiceUtil> jobServiceUtilProvider, Provider<WorkUtil> workUtilProvider,
      Provider<FileUploadExecutor> fileUploadExecutorProvider) {
    return new FileUploadManager_Starter_Factory(jobServiceUtilProvider, workUtilProvider, fileUploadExecutorProvider);
  }

  /**
   * Direct construction path for callers that already hold the three values. The argument order
   * must follow the Starter constructor.
   */
  public static FileUploadManager.Starter newInstance(JobServiceUtil jobServiceUtil,
      WorkUtil workUtil, FileUploadExecutor fileUploadExecutor) {
    return new FileUploadManager.Starter(jobServiceUtil, workUtil, fileUploadExecutor);
  }
}
