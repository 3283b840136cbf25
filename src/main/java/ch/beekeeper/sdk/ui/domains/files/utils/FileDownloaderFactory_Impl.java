/*
 * Implements the FileDownloaderFactory interface by forwarding each create call, with its four
 * callbacks unchanged, to a FileDownloader_Factory that adds the injected dependencies.
 */
package ch.beekeeper.sdk.ui.domains.files.utils;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FileDownloaderFactory_Impl implements FileDownloaderFactory {
  private final FileDownloader_Factory delegateFactory;

  FileDownloaderFactory_Impl(FileDownloader_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FileDownloader create(Function1<? super Integer, Unit> onProgressUpdate,
      Function0<Unit> onDownloadCompleted, Function0<Unit> onDownloadError,
      Function1<? super Integer, Unit> onCanceled) {
    return delegateFactory.get(onProgressUpdate, onDownloadCompleted, onDownloadError, onCanceled);
  }

  public static Provider<FileDownloaderFactory> create(FileDownloader_Factory delegateFactory) {
    // The static create wraps a single Impl in an InstanceFactory, so every lookup through the
    // returned Provider yields that same object rather than a new one.
    return InstanceFactory.create(new FileDownloaderFactory_Impl(delegateFactory));
  }
}
