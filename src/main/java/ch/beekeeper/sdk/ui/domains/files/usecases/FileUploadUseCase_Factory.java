/*
 * Supplies FileUploadUseCase objects built from an Android Context, a FileRepository and a
 * FileUploadStarter. The three providers are stored when the factory is made through create or the
 * constructor. get pulls one value from each and passes them, in that order, to newInstance, which
 * calls the use case constructor.
 */
package ch.beekeeper.sdk.ui.domains.files.usecases;

import android.content.Context;

import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.ui.domains.files.utils.FileUploadStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileUploadUseCase_Factory implements Factory<FileUploadUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<FileUploadStarter> fileUploadStarterProvider;

  public FileUploadUseCase_Factory(Provider<Context> contextProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FileUploadStarter> fileUploadStarterProvider) {
    this.contextProvider = contextProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.fileUploadStarterProvider = fileUploadStarterProvider;
  }

  @Override
  public FileUploadUseCase get() {
    // Every call queries all three providers again and keeps no result, so any reuse of the same
    // Context or repository across use cases comes from how those providers are bound, not from
    // this factory.
    return newInstance(contextProvider.get(), fileRepositoryProvider.get(), fileUploadStarterProvider.get());
  }

  public static FileUploadUseCase_Factory create(Provider<Context> contextProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FileUploadStarter> fileUploadStarterProvider) {
    return new FileUploadUseCase_Factory(contextProvider, fileRepositoryProvider, fileUploadStarterProvider);
  }

  public static FileUploadUseCase newInstance(Context context, FileRepository fileRepository,
      FileUploadStarter fileUploadStarter) {
    return new FileUploadUseCase(context, fileRepository, fileUploadStarter);
  }
}
