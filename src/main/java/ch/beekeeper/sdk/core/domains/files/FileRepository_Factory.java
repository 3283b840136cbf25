/*
 * Supplies FileRepository instances by pulling a file DAO, a file service provider and an upload
 * service provider from their providers and passing them to the repository constructor. The static
 * create and newInstance methods let callers build either the factory from providers or a
 * repository from ready values.
 */
package ch.beekeeper.sdk.core.domains.files;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileRepository_Factory implements Factory<FileRepository> {
  private final Provider<FileDAO> fileDAOProvider;

  private final Provider<FileServiceProvider> fileServiceProvider;

  private final Provider<UploadServiceProvider> uploadServiceProvider;

  public FileRepository_Factory(Provider<FileDAO> fileDAOProvider,
      Provider<FileServiceProvider> fileServiceProvider,
      Provider<UploadServiceProvider> uploadServiceProvider) {
    this.fileDAOProvider = fileDAOProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.uploadServiceProvider = uploadServiceProvider;
  }

  @Override
  public FileRepository get() {
    // Providers are queried on every call and a new repository is built each time; arguments are
    // evaluated left to right, so the DAO is fetched first and the upload service provider last.
    return newInstance(fileDAOProvider.get(), fileServiceProvider.get(), uploadServiceProvider.get());
  }

  public static FileRepository_Factory create(Provider<FileDAO> fileDAOProvider,
      Provider<FileServiceProvider> fileServiceProvider,
      Provider<UploadServiceProvider> uploadServiceProvider) {
    return new FileRepository_Factory(fileDAOProvider, fileServiceProvider, uploadServiceProvider);
  }

  public static FileRepository newInstance(FileDAO fileDAO, FileServiceProvider fileServiceProvider,
      UploadServiceProvider uploadServiceProvider) {
    return new FileRepository(fileDAO, fileServiceProvider, uploadServiceProvider);
  }
}
