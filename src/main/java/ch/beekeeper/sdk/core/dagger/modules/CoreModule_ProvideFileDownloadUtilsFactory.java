/*
 * Supplies FileDownloadUtils by resolving a Context, a UserSession and a FileUtils from three
 * providers and handing them to CoreModule.provideFileDownloadUtils. get() resolves the providers
 * and then delegates to the static helper, which rejects a null module result with a
 * NullPointerException. Nothing is cached here, so every get() asks all three providers again.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import android.content.Context;

import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils;
import ch.beekeeper.sdk.core.utils.file.FileUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideFileDownloadUtilsFactory implements Factory<FileDownloadUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  public CoreModule_ProvideFileDownloadUtilsFactory(Provider<Context> contextProvider,
      Provider<UserSession> userSessionProvider, Provider<FileUtils> fileUtilsProvider) {
    this.contextProvider = contextProvider;
    this.userSessionProvider = userSessionProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public FileDownloadUtils get() {
    // Arguments are evaluated left to right, so the context provider runs first; an exception from
    // any provider stops the call before the module method is reached.
    return provideFileDownloadUtils(contextProvider.get(), userSessionProvider.get(), fileUtilsProvider.get());
  }

  public static CoreModule_ProvideFileDownloadUtilsFactory create(
      Provider<Context> contextProvider, Provider<UserSession> userSessionProvider,
      Provider<FileUtils> fileUtilsProvider) {
    return new CoreModule_ProvideFileDownloadUtilsFactory(contextProvider, userSessionProvider, fileUtilsProvider);
  }

  public static FileDownloadUtils provideFileDownloadUtils(Context context,
      UserSession userSession, FileUtils fileUtils) {
    return Preconditions.checkNotNullFromProvides(CoreModule.provideFileDownloadUtils(context, userSession, fileUtils));
  }
}
