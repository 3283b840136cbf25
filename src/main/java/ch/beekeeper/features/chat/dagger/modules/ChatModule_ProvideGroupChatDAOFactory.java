/*
 * Creates a GroupChatDAO each time get() is called by reading one RealmFactory, one
 * AccountRealmTransactionHandler and one SchedulerProvider from its providers and handing them to
 * ChatModule.provideGroupChatDAO. Nothing is remembered between calls.
 */
package ch.beekeeper.features.chat.dagger.modules;

import ch.beekeeper.features.chat.data.daos.GroupChatDAO;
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
public final class ChatModule_ProvideGroupChatDAOFactory implements Factory<GroupChatDAO> {
  // Held as providers so that lookup is deferred until a DAO is actually requested.
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatModule_ProvideGroupChatDAOFactory(Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GroupChatDAO get() {
    // All three providers are queried afresh on every call, left to right, and any exception from
    // one of them propagates out of get().
    return provideGroupChatDAO(realmFactoryProvider.get(), accountRealmTransactionHandlerProvider.get(), schedulerProvider.get());
  }

  // Builds the factory exactly as the public constructor does.
  public static ChatModule_ProvideGroupChatDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatModule_ProvideGroupChatDAOFactory(realmFactoryProvider, accountRealmTransactionHandlerProvider, schedulerProvider);
  }

  public static GroupChatDAO provideGroupChatDAO(RealmFactory realmFactory,
      AccountRealmTransactionHandler accountRealmTransactionHandler,
      SchedulerProvider schedulerProvider) {
    // Rejects a null return from the module with NullPointerException, so the result is always a
    // non-null GroupChatDAO.
    return Preconditions.checkNotNullFromProvides(ChatModule.provideGroupChatDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider));
  }
}
