/*
 * Supplies a NavigationExtensionDAO through
 * NavigationExtensionsModule.provideNavigationExtensionDAO, given a RealmFactory, an
 * AccountRealmTransactionHandler and a SchedulerProvider. The constructor or create() stores the
 * three providers, and only get() reads them. get() resolves them in argument order and calls the
 * module anew each time, keeping no DAO of its own.
 */
package ch.beekeeper.sdk.core.dagger.modules.domains;

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionDAO;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationExtensionsModule_ProvideNavigationExtensionDAOFactory implements Factory<NavigationExtensionDAO> {
  private final Provider<RealmFactory> realmFactoryProvider;

  /**
   * Supplies the transaction handler handed to the DAO alongside the realm factory. The two come
   * from separate providers, so they are resolved independently.
   */
  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public NavigationExtensionsModule_ProvideNavigationExtensionDAOFactory(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NavigationExtensionDAO get() {
    // Resolution order is realm factory, then handler, then scheduler provider. An exception from
    // an earlier one skips the later ones.
    return provideNavigationExtensionDAO(realmFactoryProvider.get(), accountRealmTransactionHandlerProvider.get(), schedulerProvider.get());
  }

  public static NavigationExtensionsModule_ProvideNavigationExtensionDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new NavigationExtensionsModule_ProvideNavigationExtensionDAOFactory(realmFactoryProvider, accountRealmTransactionHandlerProvider, schedulerProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static NavigationExtensionDAO provideNavigationExtensionDAO(
      RealmFactory realmFactory,
      AccountRealmTransactionHandler accountRealmTransactionHandler,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(NavigationExtensionsModule.provideNavigationExtensionDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider));
  }
}
