/*
 * Produces ObserveFileDownloadUseCase objects whose only dependency is a FileRepository; get
 * fetches the repository from the stored provider and delegates to newInstance, which can also be
 * called directly with a repository already in hand.
 */
package ch.beekeeper.sdk.ui.domains.files.usecases;

import ch.beekeeper.sdk.core.domains.files.FileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveFileDownloadUseCase_Factory implements Factory<ObserveFileDownloadUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  public ObserveFileDownloadUseCase_Factory(Provider<FileRepository> fileRepositoryProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public ObserveFileDownloadUseCase get() {
    return newInstance(fileRepositoryProvider.get());
  }

  public static ObserveFileDownloadUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider) {
    return new ObserveFileDownloadUseCase_Factory(fileRepositoryProvider);
  }

  public static ObserveFileDownloadUseCase newInstance(FileRepository fileRepository) {
    // A new object is built on every call and the factory keeps no reference to it.
    return new ObserveFileDownloadUseCase(fileRepository);
  }
}
