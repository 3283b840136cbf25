/*
 * Supplies a VideoDAO via FilesModule.provideVideoDAO, passing a RealmFactory, an
 * AccountRealmTransactionHandler and a SchedulerProvider pulled from providers stored at
 * construction. It takes the same three dependencies as the FileDAO factory but binds the VideoDAO
 * type.
 */
package ch.beekeeper.sdk.core.dagger.modules.domains;

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.videos.VideoDAO;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilesModule_ProvideVideoDAOFactory implements Factory<VideoDAO> {
  /**
   * Held as Providers so nothing is resolved when the factory is built; each get() resolves all
   * three.
   */
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public FilesModule_ProvideVideoDAOFactory(Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Arguments are evaluated left to right. A failing realm factory lookup therefore skips the
   * handler and scheduler lookups, and no VideoDAO is made.
   */
  @Override
  public VideoDAO get() {
    return provideVideoDAO(realmFactoryProvider.get(), accountRealmTransactionHandlerProvider.get(), schedulerProvider.get());
  }

  public static FilesModule_ProvideVideoDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new FilesModule_ProvideVideoDAOFactory(realmFactoryProvider, accountRealmTransactionHandlerProvider, schedulerProvider);
  }

  /**
   * A null VideoDAO from the module raises NullPointerException, so get() never returns null.
   */
  public static VideoDAO provideVideoDAO(RealmFactory realmFactory,
      AccountRealmTransactionHandler accountRealmTransactionHandler,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(FilesModule.provideVideoDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider));
  }
}
