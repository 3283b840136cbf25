/*
 * Completes an existing FileUploadAssistiveWorker by assigning its fileUploadExecutor field. The
 * value comes from a provider that is asked again on every injectMembers call.
 */
package ch.beekeeper.sdk.core.domains.files.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileUploadAssistiveWorker_MembersInjector implements MembersInjector<FileUploadAssistiveWorker> {
  private final Provider<FileUploadExecutor> fileUploadExecutorProvider;

  public FileUploadAssistiveWorker_MembersInjector(
      Provider<FileUploadExecutor> fileUploadExecutorProvider) {
    this.fileUploadExecutorProvider = fileUploadExecutorProvider;
  }

  public static MembersInjector<FileUploadAssistiveWorker> create(
      Provider<FileUploadExecutor> fileUploadExecutorProvider) {
    return new FileUploadAssistiveWorker_MembersInjector(fileUploadExecutorProvider);
  }

  @Override
  public void injectMembers(FileUploadAssistiveWorker instance) {
    injectFileUploadExecutor(instance, fileUploadExecutorProvider.get());
  }

  /**
   * Static, so the field can be set without a provider. The direct assignment needs the field to
   * stay non-private and visible in this package.
   */
  public static void injectFileUploadExecutor(FileUploadAssistiveWorker instance,
      FileUploadExecutor fileUploadExecutor) {
    instance.fileUploadExecutor = fileUploadExecutor;
  }
}
