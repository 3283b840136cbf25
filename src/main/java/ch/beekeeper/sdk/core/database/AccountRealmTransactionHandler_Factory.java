/*
 * Builds AccountRealmTransactionHandler instances for Dagger from two providers. Each get()
 * resolves the scheduler straight away but passes the RealmFactory provider itself to the handler,
 * so the handler decides when, and how often, a RealmFactory is obtained.
 */
package ch.beekeeper.sdk.core.database;

import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRealmTransactionHandler_Factory implements Factory<AccountRealmTransactionHandler> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public AccountRealmTransactionHandler_Factory(Provider<RealmFactory> realmFactoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AccountRealmTransactionHandler get() {
    // Every call builds a new handler and asks schedulerProvider for a value again; the factory
    // keeps no instance between calls.
    return newInstance(realmFactoryProvider, schedulerProvider.get());
  }

  public static AccountRealmTransactionHandler_Factory create(
      Provider<RealmFactory> realmFactoryProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new AccountRealmTransactionHandler_Factory(realmFactoryProvider, schedulerProvider);
  }

  /**
   * Takes a Provider rather than a RealmFactory, so code that builds a handler directly must wrap
   * the factory in a Provider.
   */
  public static AccountRealmTransactionHandler newInstance(Provider<RealmFactory> realmFactory,
      SchedulerProvider scheduler) {
    return new AccountRealmTransactionHandler(realmFactory, scheduler);
  }
}
