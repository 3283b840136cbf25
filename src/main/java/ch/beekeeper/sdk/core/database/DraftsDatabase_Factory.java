/*
 * Builds DraftsDatabase instances for Dagger from a RealmFactory provider and an
 * AccountRealmTransactionHandler provider. create() only wraps the providers and resolves nothing,
 * while get() resolves both and passes the results to newInstance.
 */
package ch.beekeeper.sdk.core.database;

import ch.beekeeper.sdk.core.database.factory.RealmFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftsDatabase_Factory implements Factory<DraftsDatabase> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  public DraftsDatabase_Factory(Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
  }

  @Override
  public DraftsDatabase get() {
    // Both providers are queried on every call, the realm factory first, and a fresh
    // DraftsDatabase is returned each time; whether instances share a handler depends only on what
    // the provider returns.
    return newInstance(realmFactoryProvider.get(), accountRealmTransactionHandlerProvider.get());
  }

  public static DraftsDatabase_Factory create(Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider) {
    return new DraftsDatabase_Factory(realmFactoryProvider, accountRealmTransactionHandlerProvider);
  }

  public static DraftsDatabase newInstance(RealmFactory realmFactory,
      AccountRealmTransactionHandler accountRealmTransactionHandler) {
    return new DraftsDatabase(realmFactory, accountRealmTransactionHandler);
  }
}
