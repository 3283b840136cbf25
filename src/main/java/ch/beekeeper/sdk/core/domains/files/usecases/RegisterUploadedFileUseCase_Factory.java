/*
 * Supplies RegisterUploadedFileUseCase instances from an Android Context, a coroutine dispatcher
 * and a FileRepository. Here the Context comes first, so the provider and argument order differs
 * from ProcessImageForUploadUseCase_Factory, where the dispatcher leads. get builds a new use case
 * on each call; newInstance builds one from ready values.
 */
package ch.beekeeper.sdk.core.domains.files.usecases;

import android.content.Context;

import ch.beekeeper.sdk.core.domains.files.FileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RegisterUploadedFileUseCase_Factory implements Factory<RegisterUploadedFileUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  public RegisterUploadedFileUseCase_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public RegisterUploadedFileUseCase get() {
    // Context is fetched first, then the dispatcher and the repository, matching the constructor's
    // parameter order; swapping the first two would not compile because their types differ.
    return newInstance(contextProvider.get(), dispatcherProvider.get(), fileRepositoryProvider.get());
  }

  public static RegisterUploadedFileUseCase_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    return new RegisterUploadedFileUseCase_Factory(contextProvider, dispatcherProvider, fileRepositoryProvider);
  }

  public static RegisterUploadedFileUseCase newInstance(Context context,
      CoroutineDispatcher dispatcher, FileRepository fileRepository) {
    return new RegisterUploadedFileUseCase(context, dispatcher, fileRepository);
  }
}
