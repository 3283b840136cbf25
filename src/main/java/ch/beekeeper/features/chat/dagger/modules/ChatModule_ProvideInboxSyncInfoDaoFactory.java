/*
 * Hands out an InboxSyncInfoDAO for each request by taking the current RealmFactory,
 * AccountRealmTransactionHandler and SchedulerProvider from its providers and passing them to
 * ChatModule.provideInboxSyncInfoDao. The module method runs on every get(), with no caching here.
 */
package ch.beekeeper.features.chat.dagger.modules;

import ch.beekeeper.features.chat.data.daos.InboxSyncInfoDAO;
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
public final class ChatModule_ProvideInboxSyncInfoDaoFactory implements Factory<InboxSyncInfoDAO> {
  // Providers are held instead of values, so each get() sees whatever the providers return at that
  // time.
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatModule_ProvideInboxSyncInfoDaoFactory(Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InboxSyncInfoDAO get() {
    // Calls the three providers left to right; the spelling provideInboxSyncInfoDao must match the
    // module method it forwards to.
    return provideInboxSyncInfoDao(realmFactoryProvider.get(), accountRealmTransactionHandlerProvider.get(), schedulerProvider.get());
  }

  public static ChatModule_ProvideInboxSyncInfoDaoFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Same result as the constructor; offered as a static entry point.
    return new ChatModule_ProvideInboxSyncInfoDaoFactory(realmFactoryProvider, accountRealmTransactionHandlerProvider, schedulerProvider);
  }

  public static InboxSyncInfoDAO provideInboxSyncInfoDao(RealmFactory realmFactory,
      AccountRealmTransactionHandler accountRealmTransactionHandler,
      SchedulerProvider schedulerProvider) {
    // A null from the module fails here with NullPointerException, so get() only ever returns a
    // non-null InboxSyncInfoDAO.
    return Preconditions.checkNotNullFromProvides(ChatModule.provideInboxSyncInfoDao(realmFactory, accountRealmTransactionHandler, schedulerProvider));
  }
}
