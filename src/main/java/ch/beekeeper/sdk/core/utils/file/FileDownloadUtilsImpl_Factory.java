/*
 * Builds FileDownloadUtilsImpl from three providers, a Context, a UserSession and a FileUtils. It
 * reads each provider at get() time and passes the values in that order to the constructor via
 * newInstance.
 */
package ch.beekeeper.sdk.core.utils.file;

import android.content.Context;

import ch.beekeeper.sdk.core.authentication.UserSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloadUtilsImpl_Factory implements Factory<FileDownloadUtilsImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  public FileDownloadUtilsImpl_Factory(Provider<Context> contextProvider,
      Provider<UserSession> userSessionProvider, Provider<FileUtils> fileUtilsProvider) {
    this.contextProvider = contextProvider;
    this.userSessionProvider = userSessionProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public FileDownloadUtilsImpl get() {
    // Nothing is cached: each call asks all three providers again and returns a distinct
    // FileDownloadUtilsImpl, carrying whatever UserSession the provider supplies at that moment.
    return newInstance(contextProvider.get(), userSessionProvider.get(), fileUtilsProvider.get());
  }

  public static FileDownloadUtilsImpl_Factory create(Provider<Context> contextProvider,
      Provider<UserSession> userSessionProvider, Provider<FileUtils> fileUtilsProvider) {
    return new FileDownloadUtilsImpl_Factory(contextProvider, userSessionProvider, fileUtilsProvider);
  }

  /**
   * Static entry for callers that already hold the three dependencies and need no providers.
   */
  public static FileDownloadUtilsImpl newInstance(Context context, UserSession userSession,
      FileUtils fileUtils) {
    return new FileDownloadUtilsImpl(context, userSession, fileUtils);
  }
}
