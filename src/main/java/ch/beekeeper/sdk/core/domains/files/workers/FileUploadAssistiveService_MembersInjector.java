/*
 * Fills in the dependencies of an already constructed FileUploadAssistiveService by assigning its
 * fields instead of calling a constructor. The two coroutine dispatchers go in through the static
 * methods of BaseUserInitiatedJobService_MembersInjector. The upload executor goes in through this
 * class's own injectFileUploadExecutor.
 */
package ch.beekeeper.sdk.core.domains.files.workers;

import ch.beekeeper.sdk.core.utils.workers.BaseUserInitiatedJobService_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FileUploadAssistiveService_MembersInjector implements MembersInjector<FileUploadAssistiveService> {
  /**
   * Both dispatcher providers have the same type, CoroutineDispatcher. Swapping them in the
   * constructor or in create() would still compile and would silently put the IO dispatcher in the
   * main slot.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<FileUploadExecutor> fileUploadExecutorProvider;

  public FileUploadAssistiveService_MembersInjector(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<FileUploadExecutor> fileUploadExecutorProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.fileUploadExecutorProvider = fileUploadExecutorProvider;
  }

  public static MembersInjector<FileUploadAssistiveService> create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<FileUploadExecutor> fileUploadExecutorProvider) {
    return new FileUploadAssistiveService_MembersInjector(ioDispatcherProvider, mainDispatcherProvider, fileUploadExecutorProvider);
  }

  /**
   * Asks each provider once per call and assigns the base class's dispatcher fields before the
   * executor field.
   */
  @Override
  public void injectMembers(FileUploadAssistiveService instance) {
    BaseUserInitiatedJobService_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    BaseUserInitiatedJobService_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectFileUploadExecutor(instance, fileUploadExecutorProvider.get());
  }

  /**
   * Assigns the field directly, so fileUploadExecutor must stay visible to this package.
   */
  public static void injectFileUploadExecutor(FileUploadAssistiveService instance,
      FileUploadExecutor fileUploadExecutor) {
    instance.fileUploadExecutor = fileUploadExecutor;
  }
}
