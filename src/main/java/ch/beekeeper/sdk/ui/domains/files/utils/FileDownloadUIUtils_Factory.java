/*
 * Creates FileDownloadUIUtils for Dagger from a Context provider and a FileDownloadUtils provider.
 * get() reads the context first, then the download utils, and newInstance builds a new object on
 * every call.
 */
package ch.beekeeper.sdk.ui.domains.files.utils;

import android.content.Context;

import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloadUIUtils_Factory implements Factory<FileDownloadUIUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<FileDownloadUtils> fileDownloadUtilsProvider;

  public FileDownloadUIUtils_Factory(Provider<Context> contextProvider,
      Provider<FileDownloadUtils> fileDownloadUtilsProvider) {
    this.contextProvider = contextProvider;
    this.fileDownloadUtilsProvider = fileDownloadUtilsProvider;
  }

  @Override
  public FileDownloadUIUtils get() {
    return newInstance(contextProvider.get(), fileDownloadUtilsProvider.get());
  }

  public static FileDownloadUIUtils_Factory create(Provider<Context> contextProvider,
      Provider<FileDownloadUtils> fileDownloadUtilsProvider) {
    return new FileDownloadUIUtils_Factory(contextProvider, fileDownloadUtilsProvider);
  }

  /**
   * The argument order is context, then download utils, and must stay in step with the
   * FileDownloadUIUtils constructor.
   */
  public static FileDownloadUIUtils newInstance(Context context,
      FileDownloadUtils fileDownloadUtils) {
    return new FileDownloadUIUtils(context, fileDownloadUtils);
  }
}
