/*
 * Builds DeleteUnusedRealmFilesUseCase instances for Dagger from three providers: a coroutine
 * dispatcher and the account and app Realm file managers. create() only keeps the providers, and
 * get() resolves them in that order and passes them to newInstance, whose arguments follow the
 * same order as the constructor.
 */
package ch.beekeeper.sdk.core.database.usecases;

import ch.beekeeper.sdk.core.database.filemanager.AccountRealmFileManager;
import ch.beekeeper.sdk.core.database.filemanager.AppRealmFileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeleteUnusedRealmFilesUseCase_Factory implements Factory<DeleteUnusedRealmFilesUseCase> {
  /**
   * Bound by the type CoroutineDispatcher, so the use case receives whatever dispatcher this
   * provider yields, whatever the field name says.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<AccountRealmFileManager> accountRealmFileManagerProvider;

  private final Provider<AppRealmFileManager> appRealmFileManagerProvider;

  public DeleteUnusedRealmFilesUseCase_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AccountRealmFileManager> accountRealmFileManagerProvider,
      Provider<AppRealmFileManager> appRealmFileManagerProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.accountRealmFileManagerProvider = accountRealmFileManagerProvider;
    this.appRealmFileManagerProvider = appRealmFileManagerProvider;
  }

  @Override
  public DeleteUnusedRealmFilesUseCase get() {
    // Resolves the dispatcher, then the account file manager, then the app file manager on every
    // call, and returns a new use case each time.
    return newInstance(ioDispatcherProvider.get(), accountRealmFileManagerProvider.get(), appRealmFileManagerProvider.get());
  }

  public static DeleteUnusedRealmFilesUseCase_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AccountRealmFileManager> accountRealmFileManagerProvider,
      Provider<AppRealmFileManager> appRealmFileManagerProvider) {
    return new DeleteUnusedRealmFilesUseCase_Factory(ioDispatcherProvider, accountRealmFileManagerProvider, appRealmFileManagerProvider);
  }

  public static DeleteUnusedRealmFilesUseCase newInstance(CoroutineDispatcher ioDispatcher,
      AccountRealmFileManager accountRealmFileManager, AppRealmFileManager appRealmFileManager) {
    return new DeleteUnusedRealmFilesUseCase(ioDispatcher, accountRealmFileManager, appRealmFileManager);
  }
}
