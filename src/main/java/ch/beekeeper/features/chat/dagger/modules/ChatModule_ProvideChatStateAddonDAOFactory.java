/*
 * Supplies a ChatStateAddonDAO on demand by pulling a RealmFactory, an
 * AccountRealmTransactionHandler and a SchedulerProvider from its providers and passing them to
 * ChatModule.provideChatStateAddonDAO. No result is cached, so each get() asks the three providers
 * again and calls the module method again.
 */
package ch.beekeeper.features.chat.dagger.modules;

import ch.beekeeper.features.chat.data.daos.ChatStateAddonDAO;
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
public final class ChatModule_ProvideChatStateAddonDAOFactory implements Factory<ChatStateAddonDAO> {
  // Providers are stored, not their values, so each dependency is resolved only when get() runs.
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatModule_ProvideChatStateAddonDAOFactory(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChatStateAddonDAO get() {
    // Dependencies are fetched in parameter order on each call; if one provider throws, the later
    // ones are not asked.
    return provideChatStateAddonDAO(realmFactoryProvider.get(), accountRealmTransactionHandlerProvider.get(), schedulerProvider.get());
  }

  // Static shortcut equal to calling the constructor with the same three providers.
  public static ChatModule_ProvideChatStateAddonDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatModule_ProvideChatStateAddonDAOFactory(realmFactoryProvider, accountRealmTransactionHandlerProvider, schedulerProvider);
  }

  public static ChatStateAddonDAO provideChatStateAddonDAO(RealmFactory realmFactory,
      AccountRealmTransactionHandler accountRealmTransactionHandler,
      SchedulerProvider schedulerProvider) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException, so
    // callers of this method and of get() never receive a null DAO.
    return Preconditions.checkNotNullFromProvides(ChatModule.provideChatStateAddonDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider));
  }
}
