/*
 * Builds an UnreadMarkerDAO from the same three dependencies the translation DAO uses: a
 * RealmFactory, an AccountRealmTransactionHandler and a SchedulerProvider. Their providers are
 * stored by the constructor and resolved only inside get(). get() passes the resolved values to
 * the static provideUnreadMarkerDAO, which calls ChatModule.provideUnreadMarkerDAO and checks the
 * result for null.
 */
package ch.beekeeper.features.chat.dagger.modules;

import ch.beekeeper.features.chat.data.daos.UnreadMarkerDAO;
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideUnreadMarkerDAOFactory implements Factory<UnreadMarkerDAO> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Stores the providers as given; no provider is resolved during construction.
   */
  public ChatModule_ProvideUnreadMarkerDAOFactory(Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UnreadMarkerDAO get() {
    // Each invocation resolves the providers afresh and calls the module method again, without
    // caching.
    return provideUnreadMarkerDAO(realmFactoryProvider.get(), accountRealmTransactionHandlerProvider.get(), schedulerProvider.get());
  }

  public static ChatModule_ProvideUnreadMarkerDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatModule_ProvideUnreadMarkerDAOFactory(realmFactoryProvider, accountRealmTransactionHandlerProvider, schedulerProvider);
  }

  public static UnreadMarkerDAO provideUnreadMarkerDAO(RealmFactory realmFactory,
      AccountRealmTransactionHandler accountRealmTransactionHandler,
      SchedulerProvider schedulerProvider) {
    // A null from ChatModule.provideUnreadMarkerDAO is turned into a NullPointerException here
    // rather than handed to the caller.
    return Preconditions.checkNotNullFromProvides(ChatModule.provideUnreadMarkerDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider));
  }
}
