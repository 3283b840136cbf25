/*
 * Builds a RedDotDAO whenever get() is called, feeding ChatModule.provideRedDotDAO with a
 * RealmFactory, an AccountRealmTransactionHandler and a SchedulerProvider freshly read from its
 * providers. The class keeps only the providers, never a DAO.
 */
package ch.beekeeper.features.chat.dagger.modules;

import ch.beekeeper.features.chat.data.daos.RedDotDAO;
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatModule_ProvideRedDotDAOFactory implements Factory<RedDotDAO> {
  // Lookup is deferred by holding the provider itself, so the realm factory is fetched per
  // request.
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatModule_ProvideRedDotDAOFactory(Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RedDotDAO get() {
    // Queries each provider once per call, in order, then forwards to the static method below.
    return provideRedDotDAO(realmFactoryProvider.get(), accountRealmTransactionHandlerProvider.get(), schedulerProvider.get());
  }

  public static ChatModule_ProvideRedDotDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Produces the same factory the constructor would.
    return new ChatModule_ProvideRedDotDAOFactory(realmFactoryProvider, accountRealmTransactionHandlerProvider, schedulerProvider);
  }

  public static RedDotDAO provideRedDotDAO(RealmFactory realmFactory,
      AccountRealmTransactionHandler accountRealmTransactionHandler,
      SchedulerProvider schedulerProvider) {
    // If the module yields null, checkNotNullFromProvides throws NullPointerException, so the
    // returned RedDotDAO is never null.
    return Preconditions.checkNotNullFromProvides(ChatModule.provideRedDotDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider));
  }
}
