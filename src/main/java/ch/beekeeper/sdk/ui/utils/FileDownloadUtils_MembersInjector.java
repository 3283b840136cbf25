/*
 * Fills five fields of a FileDownloadUtils object in this package that already exists. Two types
 * share the simple name FileDownloadUtils: the injection target here and the core utility in
 * ch.beekeeper.sdk.core.utils.file. The core utility is always written fully qualified so the two
 * cannot be confused. injectMembers resolves each provider once and calls the matching static
 * setter in a fixed order, and each setter assigns exactly one field.
 */
package ch.beekeeper.sdk.ui.utils;

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloadUIUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileDownloadUtils_MembersInjector implements MembersInjector<FileDownloadUtils> {
  private final Provider<RealmFactory> realmFactoryProvider;

  /**
   * Fully qualified because the simple name FileDownloadUtils already refers to the target class
   * in this package, and importing the core class would clash with it.
   */
  private final Provider<ch.beekeeper.sdk.core.utils.file.FileDownloadUtils> fileDownloadUtilsProvider;

  private final Provider<FileDownloadUIUtils> fileDownloadUIUtilsProvider;

  /**
   * Provides the nested Starter type of FileDownloadWorker, not the worker itself.
   */
  private final Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  public FileDownloadUtils_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<ch.beekeeper.sdk.core.utils.file.FileDownloadUtils> fileDownloadUtilsProvider,
      Provider<FileDownloadUIUtils> fileDownloadUIUtilsProvider,
      Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.fileDownloadUtilsProvider = fileDownloadUtilsProvider;
    this.fileDownloadUIUtilsProvider = fileDownloadUIUtilsProvider;
    this.fileDownloadWorkerStarterProvider = fileDownloadWorkerStarterProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
  }

  public static MembersInjector<FileDownloadUtils> create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<ch.beekeeper.sdk.core.utils.file.FileDownloadUtils> fileDownloadUtilsProvider,
      Provider<FileDownloadUIUtils> fileDownloadUIUtilsProvider,
      Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider) {
    return new FileDownloadUtils_MembersInjector(realmFactoryProvider, fileDownloadUtilsProvider, fileDownloadUIUtilsProvider, fileDownloadWorkerStarterProvider, accountRealmTransactionHandlerProvider);
  }

  /**
   * Providers are queried in field order: realm factory, core utils, UI utils, worker starter,
   * transaction handler. If one throws, the earlier fields stay set and the later ones are left
   * untouched.
   */
  @Override
  public void injectMembers(FileDownloadUtils instance) {
    injectRealmFactory(instance, realmFactoryProvider.get());
    injectFileDownloadUtils(instance, fileDownloadUtilsProvider.get());
    injectFileDownloadUIUtils(instance, fileDownloadUIUtilsProvider.get());
    injectFileDownloadWorkerStarter(instance, fileDownloadWorkerStarterProvider.get());
    injectAccountRealmTransactionHandler(instance, accountRealmTransactionHandlerProvider.get());
  }

  public static void injectRealmFactory(FileDownloadUtils instance, RealmFactory realmFactory) {
    instance.realmFactory = realmFactory;
  }

  /**
   * Takes the core FileDownloadUtils, so passing the same-named class from this package fails to
   * compile.
   */
  public static void injectFileDownloadUtils(FileDownloadUtils instance,
      ch.beekeeper.sdk.core.utils.file.FileDownloadUtils fileDownloadUtils) {
    instance.fileDownloadUtils = fileDownloadUtils;
  }

  public static void injectFileDownloadUIUtils(FileDownloadUtils instance,
      FileDownloadUIUtils fileDownloadUIUtils) {
    instance.fileDownloadUIUtils = fileDownloadUIUtils;
  }

  public static void injectFileDownloadWorkerStarter(FileDownloadUtils instance,
      FileDownloadWorker.Starter fileDownloadWorkerStarter) {
    instance.fileDownloadWorkerStarter = fileDownloadWorkerStarter;
  }

  /**
   * Each setter is static so one dependency can be replaced without running injectMembers or
   * touching the other four fields.
   */
  public static void injectAccountRealmTransactionHandler(FileDownloadUtils instance,
      AccountRealmTransactionHandler accountRealmTransactionHandler) {
    instance.accountRealmTransactionHandler = accountRealmTransactionHandler;
  }
}
