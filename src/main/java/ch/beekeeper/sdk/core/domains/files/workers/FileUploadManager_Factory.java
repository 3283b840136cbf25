/*
 * Builds FileUploadManager objects from six providers: an Android Context, a
 * SystemNotificationsCreator, a Clock, the FileUploader, the FileRepository and a
 * CoroutineDispatcher for IO. get() resolves all of them and forwards them to newInstance, which
 * calls the constructor. create() wraps the providers in a new factory.
 */
package ch.beekeeper.sdk.core.domains.files.workers;

import android.content.Context;

import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.files.utils.FileUploader;
import ch.beekeeper.sdk.core.pushnotifications.SystemNotificationsCreator;
import ch.beekeeper.sdk.core.utils.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FileUploadManager_Factory implements Factory<FileUploadManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SystemNotificationsCreator> systemNotificationsCreatorProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<FileUploader> fileUploaderProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  /**
   * Supplies the value passed as ioDispatcher. The type alone does not tell it apart from other
   * dispatchers, so the binding behind this provider decides which dispatcher arrives.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public FileUploadManager_Factory(Provider<Context> contextProvider,
      Provider<SystemNotificationsCreator> systemNotificationsCreatorProvider,
      Provider<Clock> clockProvider, Provider<FileUploader> fileUploaderProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.systemNotificationsCreatorProvider = systemNotificationsCreatorProvider;
    this.clockProvider = clockProvider;
    this.fileUploaderProvider = fileUploaderProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Every provider is resolved on each call, so each FileUploadManager gets whatever the
   * FileUploader provider yields at that moment. For example, if that provider builds a new object
   * on every get(), two managers end up with two separate uploaders.
   */
  @Override
  public FileUploadManager get() {
    return newInstance(contextProvider.get(), systemNotificationsCreatorProvider.get(), clockProvider.get(), fileUploaderProvider.get(), fileRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static FileUploadManager_Factory create(Provider<Context> contextProvider,
      Provider<SystemNotificationsCreator> systemNotificationsCreatorProvider,
      Provider<Clock> clockProvider, Provider<FileUploader> fileUploaderProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FileUploadManager_Factory(contextProvider, systemNotificationsCreatorProvider, clockProvider, fileUploaderProvider, fileRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Arguments are forwarded by position, so their order here must match FileUploadManager's
   * constructor. Each type appears only once, so a mismatch fails to compile.
   */
  public static FileUploadManager newInstance(Context context,
      SystemNotificationsCreator systemNotificationsCreator, Clock clock, FileUploader fileUploader,
      FileRepository fileRepository, CoroutineDispatcher ioDispatcher) {
    return new FileUploadManager(context, systemNotificationsCreator, clock, fileUploader, fileRepository, ioDispatcher);
  }
}
