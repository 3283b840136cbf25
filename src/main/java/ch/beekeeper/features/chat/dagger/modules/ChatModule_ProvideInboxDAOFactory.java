/*
 * Produces an InboxDAO by resolving a RealmFactory, an AccountRealmTransactionHandler and a
 * SchedulerProvider from the supplied providers and delegating to ChatModule.provideInboxDAO. Each
 * get() repeats the whole lookup, so no DAO instance is shared by this class.
 */
package ch.beekeeper.features.chat.dagger.modules;

import ch.beekeeper.features.chat.data.daos.InboxDAO;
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
public final class ChatModule_ProvideInboxDAOFactory implements Factory<InboxDAO> {
  // Kept as a provider so the factory is resolved per request rather than at construction time.
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatModule_ProvideInboxDAOFactory(Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InboxDAO get() {
    // Resolves the three dependencies in order and forwards them; the static method below does the
    // actual call.
    return provideInboxDAO(realmFactoryProvider.get(), accountRealmTransactionHandlerProvider.get(), schedulerProvider.get());
  }

  public static ChatModule_ProvideInboxDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Equivalent to invoking the constructor directly with these providers.
    return new ChatModule_ProvideInboxDAOFactory(realmFactoryProvider, accountRealmTransactionHandlerProvider, schedulerProvider);
  }

  public static InboxDAO provideInboxDAO(RealmFactory realmFactory,
      AccountRealmTransactionHandler accountRealmTransactionHandler,
      SchedulerProvider schedulerProvider) {
    // Turns a null from ChatModule into a NullPointerException here, so no null InboxDAO reaches a
    // consumer.
    return Preconditions.checkNotNullFromProvides(ChatModule.provideInboxDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider));
  }
}
