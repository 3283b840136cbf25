/*
 * Creates FileUploadStarter objects from an Android Context and a FileUploadManager.Starter, each
 * drawn from a Provider. get resolves both and passes them to newInstance, which calls the
 * constructor; create is the static entry point that builds the factory from the two providers.
 */
package ch.beekeeper.sdk.ui.domains.files.utils;

import android.content.Context;

import ch.beekeeper.sdk.core.domains.files.workers.FileUploadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileUploadStarter_Factory implements Factory<FileUploadStarter> {
  private final Provider<Context> contextProvider;

  /**
   * Despite its name, this provider yields FileUploadManager.Starter, not the FileUploadStarter
   * this factory builds.
   */
  private final Provider<FileUploadManager.Starter> fileUploadStarterProvider;

  public FileUploadStarter_Factory(Provider<Context> contextProvider,
      Provider<FileUploadManager.Starter> fileUploadStarterProvider) {
    this.contextProvider = contextProvider;
    this.fileUploadStarterProvider = fileUploadStarterProvider;
  }

  @Override
  public FileUploadStarter get() {
    return newInstance(contextProvider.get(), fileUploadStarterProvider.get());
  }

  public static FileUploadStarter_Factory create(Provider<Context> contextProvider,
      Provider<FileUploadManager.Starter> fileUploadStarterProvider) {
    return new FileUploadStarter_Factory(contextProvider, fileUploadStarterProvider);
  }

  public static FileUploadStarter newInstance(Context context,
      FileUploadManager.Starter fileUploadStarter) {
    return new FileUploadStarter(context, fileUploadStarter);
  }
}
