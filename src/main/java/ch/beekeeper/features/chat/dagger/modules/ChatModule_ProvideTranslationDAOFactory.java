/*
 * Builds a MessageTranslationDAO from a RealmFactory, an AccountRealmTransactionHandler and a
 * SchedulerProvider. The constructor only stores the three providers. get() resolves each provider
 * at call time and hands the values to the static provideTranslationDAO, which forwards them to
 * ChatModule.provideTranslationDAO. The static method can also be called directly with
 * already-resolved values, skipping the providers.
 */
package ch.beekeeper.features.chat.dagger.modules;

import ch.beekeeper.features.chat.data.daos.MessageTranslationDAO;
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideTranslationDAOFactory implements Factory<MessageTranslationDAO> {
  /**
   * Providers are kept unresolved so that no dependency is built until get() is called.
   */
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatModule_ProvideTranslationDAOFactory(Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MessageTranslationDAO get() {
    // Nothing is cached here: each call resolves all three providers again and invokes the module
    // method again.
    return provideTranslationDAO(realmFactoryProvider.get(), accountRealmTransactionHandlerProvider.get(), schedulerProvider.get());
  }

  public static ChatModule_ProvideTranslationDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatModule_ProvideTranslationDAOFactory(realmFactoryProvider, accountRealmTransactionHandlerProvider, schedulerProvider);
  }

  /**
   * Argument order must match ChatModule.provideTranslationDAO, since the values are forwarded
   * positionally.
   */
  public static MessageTranslationDAO provideTranslationDAO(RealmFactory realmFactory,
      AccountRealmTransactionHandler accountRealmTransactionHandler,
      SchedulerProvider schedulerProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never get a null DAO.
    return Preconditions.checkNotNullFromProvides(ChatModule.provideTranslationDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider));
  }
}
