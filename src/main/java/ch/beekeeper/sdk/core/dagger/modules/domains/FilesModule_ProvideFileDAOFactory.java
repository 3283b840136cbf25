/*
 * Supplies a FileDAO from FilesModule.provideFileDAO, which receives a RealmFactory, an
 * AccountRealmTransactionHandler and a SchedulerProvider taken from providers stored at
 * construction. Nothing is resolved until get(). Each get() resolves all three again and makes a
 * new module call.
 */
package ch.beekeeper.sdk.core.dagger.modules.domains;

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.files.FileDAO;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilesModule_ProvideFileDAOFactory implements Factory<FileDAO> {
  /**
   * Each field is a Provider, so its dependency is looked up lazily rather than captured once.
   */
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public FilesModule_ProvideFileDAOFactory(Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Providers are read left to right: realm factory, transaction handler, scheduler provider. If
   * one throws, the rest are not requested and no DAO is built.
   */
  @Override
  public FileDAO get() {
    return provideFileDAO(realmFactoryProvider.get(), accountRealmTransactionHandlerProvider.get(), schedulerProvider.get());
  }

  public static FilesModule_ProvideFileDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new FilesModule_ProvideFileDAOFactory(realmFactoryProvider, accountRealmTransactionHandlerProvider, schedulerProvider);
  }

  /**
   * Static entry for callers that already hold the three values. Throws NullPointerException if
   * the module returns null.
   */
  public static FileDAO provideFileDAO(RealmFactory realmFactory,
      AccountRealmTransactionHandler accountRealmTransactionHandler,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(FilesModule.provideFileDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider));
  }
}
