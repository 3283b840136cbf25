/*
 * Yields a MessageDAO on each get() by pulling a RealmFactory, an AccountRealmTransactionHandler
 * and a SchedulerProvider from the stored providers and delegating to
 * ChatModule.provideMessageDAO. Because no value is kept, repeated calls repeat both the provider
 * lookups and the module call.
 */
package ch.beekeeper.features.chat.dagger.modules;

import ch.beekeeper.features.chat.data.daos.MessageDAO;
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
public final class ChatModule_ProvideMessageDAOFactory implements Factory<MessageDAO> {
  // Stored as a provider so the realm factory is looked up lazily, once per DAO request.
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatModule_ProvideMessageDAOFactory(Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MessageDAO get() {
    // Provider calls run in argument order on each invocation; an exception from any provider
    // aborts creation.
    return provideMessageDAO(realmFactoryProvider.get(), accountRealmTransactionHandlerProvider.get(), schedulerProvider.get());
  }

  public static ChatModule_ProvideMessageDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // A static counterpart to the constructor taking the same three providers.
    return new ChatModule_ProvideMessageDAOFactory(realmFactoryProvider, accountRealmTransactionHandlerProvider, schedulerProvider);
  }

  public static MessageDAO provideMessageDAO(RealmFactory realmFactory,
      AccountRealmTransactionHandler accountRealmTransactionHandler,
      SchedulerProvider schedulerProvider) {
    // Null results from ChatModule.provideMessageDAO raise NullPointerException here instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(ChatModule.provideMessageDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider));
  }
}
