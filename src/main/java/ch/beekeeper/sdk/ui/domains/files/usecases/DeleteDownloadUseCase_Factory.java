/*
 * Builds DeleteDownloadUseCase objects from a FileRepository and a FileDownloadUtils, each
 * supplied by its own Provider. create wraps the two providers in a factory, get resolves both and
 * hands them to newInstance, and newInstance is the single place that calls the constructor.
 */
package ch.beekeeper.sdk.ui.domains.files.usecases;

import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteDownloadUseCase_Factory implements Factory<DeleteDownloadUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<FileDownloadUtils> fileDownloadUtilsProvider;

  public DeleteDownloadUseCase_Factory(Provider<FileRepository> fileRepositoryProvider,
      Provider<FileDownloadUtils> fileDownloadUtilsProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.fileDownloadUtilsProvider = fileDownloadUtilsProvider;
  }

  @Override
  public DeleteDownloadUseCase get() {
    // Both providers are queried again on every call, in constructor order, so the use case
    // receives whatever instances the bindings supply at that moment; nothing is cached here.
    return newInstance(fileRepositoryProvider.get(), fileDownloadUtilsProvider.get());
  }

  public static DeleteDownloadUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FileDownloadUtils> fileDownloadUtilsProvider) {
    return new DeleteDownloadUseCase_Factory(fileRepositoryProvider, fileDownloadUtilsProvider);
  }

  public static DeleteDownloadUseCase newInstance(FileRepository fileRepository,
      FileDownloadUtils fileDownloadUtils) {
    return new DeleteDownloadUseCase(fileRepository, fileDownloadUtils);
  }
}
