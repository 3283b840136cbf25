/*
 * Supplies a NotificationDAO from NotificationsModule.provideNotificationDAO, using a
 * RealmFactory, an AccountRealmTransactionHandler and a SchedulerProvider obtained from three
 * providers. Building the factory only stores the providers. Each get() resolves all three afresh
 * and makes a new module call, so this class holds no DAO between calls.
 */
package ch.beekeeper.sdk.core.dagger.modules.domains;

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.notifications.NotificationDAO;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvideNotificationDAOFactory implements Factory<NotificationDAO> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public NotificationsModule_ProvideNotificationDAOFactory(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Providers are queried left to right as listed. If one throws, the later ones are not queried
   * and no DAO is built.
   */
  @Override
  public NotificationDAO get() {
    return provideNotificationDAO(realmFactoryProvider.get(), accountRealmTransactionHandlerProvider.get(), schedulerProvider.get());
  }

  /**
   * Returns a new factory on every call; no single instance is shared here.
   */
  public static NotificationsModule_ProvideNotificationDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new NotificationsModule_ProvideNotificationDAOFactory(realmFactoryProvider, accountRealmTransactionHandlerProvider, schedulerProvider);
  }

  /**
   * Parameters are positional and must follow the module method's order. A null result raises
   * NullPointerException.
   */
  public static NotificationDAO provideNotificationDAO(RealmFactory realmFactory,
      AccountRealmTransactionHandler accountRealmTransactionHandler,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(NotificationsModule.provideNotificationDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider));
  }
}
