/*
 * Fills the cancel-upload use case field and the coroutine scope field of an already constructed
 * FileUploadMonitor. injectMembers fetches both values from their providers and hands them to the
 * two static inject methods, which write the fields directly, so those fields must be reachable
 * from this package. Either static method can also be called on its own to set just one field.
 */
package ch.beekeeper.sdk.core.domains.files.broadcastreceivers;

import ch.beekeeper.sdk.core.domains.files.usecases.CancelFileUploadUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class FileUploadMonitor_MembersInjector implements MembersInjector<FileUploadMonitor> {
  private final Provider<CancelFileUploadUseCase> cancelFileUploadUseCaseProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  public FileUploadMonitor_MembersInjector(
      Provider<CancelFileUploadUseCase> cancelFileUploadUseCaseProvider,
      Provider<CoroutineScope> ioScopeProvider) {
    this.cancelFileUploadUseCaseProvider = cancelFileUploadUseCaseProvider;
    this.ioScopeProvider = ioScopeProvider;
  }

  public static MembersInjector<FileUploadMonitor> create(
      Provider<CancelFileUploadUseCase> cancelFileUploadUseCaseProvider,
      Provider<CoroutineScope> ioScopeProvider) {
    return new FileUploadMonitor_MembersInjector(cancelFileUploadUseCaseProvider, ioScopeProvider);
  }

  @Override
  public void injectMembers(FileUploadMonitor instance) {
    // The use case is set before the scope, each call fetches fresh values from the providers, and
    // a null instance fails with a NullPointerException at the first assignment.
    injectCancelFileUploadUseCase(instance, cancelFileUploadUseCaseProvider.get());
    injectIoScope(instance, ioScopeProvider.get());
  }

  public static void injectCancelFileUploadUseCase(FileUploadMonitor instance,
      CancelFileUploadUseCase cancelFileUploadUseCase) {
    instance.cancelFileUploadUseCase = cancelFileUploadUseCase;
  }

  public static void injectIoScope(FileUploadMonitor instance, CoroutineScope ioScope) {
    instance.ioScope = ioScope;
  }
}
