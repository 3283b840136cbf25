/*
 * Assembles FileDownloader objects from two kinds of input: four callbacks chosen by the caller
 * when a downloader is requested, and four dependencies resolved through providers. It does not
 * implement Factory, because its get needs those callback arguments; FileDownloaderFactory_Impl
 * calls get for its callers. newInstance takes all eight values and calls the FileDownloader
 * constructor.
 */
package ch.beekeeper.sdk.ui.domains.files.utils;

import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.ui.domains.files.usecases.DeleteDownloadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileDownloadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileDownloadUseCase;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FileDownloader_Factory {
  /**
   * The four providers are held unresolved so that each get call fetches the dependencies at that
   * moment rather than at factory creation.
   */
  private final Provider<DeleteDownloadUseCase> deleteDownloadUseCaseProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<FileDownloadUseCase> fileDownloadUseCaseProvider;

  private final Provider<ObserveFileDownloadUseCase> observeFileDownloadUseCaseProvider;

  public FileDownloader_Factory(Provider<DeleteDownloadUseCase> deleteDownloadUseCaseProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<FileDownloadUseCase> fileDownloadUseCaseProvider,
      Provider<ObserveFileDownloadUseCase> observeFileDownloadUseCaseProvider) {
    this.deleteDownloadUseCaseProvider = deleteDownloadUseCaseProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.fileDownloadUseCaseProvider = fileDownloadUseCaseProvider;
    this.observeFileDownloadUseCaseProvider = observeFileDownloadUseCaseProvider;
  }

  /**
   * The two Function1 callbacks take an Integer and the two Function0 callbacks take nothing; this
   * class only passes them through, so when and with what value they are invoked is decided by
   * FileDownloader.
   */
  public FileDownloader get(Function1<? super Integer, Unit> onProgressUpdate,
      Function0<Unit> onDownloadCompleted, Function0<Unit> onDownloadError,
      Function1<? super Integer, Unit> onCanceled) {
    // Callbacks go first and injected objects last, matching the constructor order; since all four
    // providers are resolved again on each call, two downloaders share a use case only if its
    // provider returns the same instance.
    return newInstance(onProgressUpdate, onDownloadCompleted, onDownloadError, onCanceled, deleteDownloadUseCaseProvider.get(), fileUtilsProvider.get(), fileDownloadUseCaseProvider.get(), observeFileDownloadUseCaseProvider.get());
  }

  public static FileDownloader_Factory create(
      Provider<DeleteDownloadUseCase> deleteDownloadUseCaseProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<FileDownloadUseCase> fileDownloadUseCaseProvider,
      Provider<ObserveFileDownloadUseCase> observeFileDownloadUseCaseProvider) {
    return new FileDownloader_Factory(deleteDownloadUseCaseProvider, fileUtilsProvider, fileDownloadUseCaseProvider, observeFileDownloadUseCaseProvider);
  }

  public static FileDownloader newInstance(Function1<? super Integer, Unit> onProgressUpdate,
      Function0<Unit> onDownloadCompleted, Function0<Unit> onDownloadError,
      Function1<? super Integer, Unit> onCanceled, DeleteDownloadUseCase deleteDownloadUseCase,
      FileUtils fileUtils, FileDownloadUseCase fileDownloadUseCase,
      ObserveFileDownloadUseCase observeFileDownloadUseCase) {
    return new FileDownloader(onProgressUpdate, onDownloadCompleted, onDownloadError, onCanceled, deleteDownloadUseCase, fileUtils, fileDownloadUseCase, observeFileDownloadUseCase);
  }
}
