/*
 * Creates PostDraftDAO instances for the Dagger graph by passing a RealmFactory, an
 * AccountRealmTransactionHandler and a SchedulerProvider to StreamsModule.provideDraftPostDAO.
 * Construction or create() just records the providers. get() resolves them and calls the static
 * provideDraftPostDAO, which guards against a null result from the module.
 */
package ch.beekeeper.sdk.core.dagger.modules.domains;

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftDAO;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StreamsModule_ProvideDraftPostDAOFactory implements Factory<PostDraftDAO> {
  /**
   * Kept as a Provider and queried anew in each get(), so no RealmFactory is pinned when the
   * factory is built.
   */
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public StreamsModule_ProvideDraftPostDAOFactory(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Stores the providers only, so constructing the factory has no effect on the dependencies.
    this.realmFactoryProvider = realmFactoryProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PostDraftDAO get() {
    // Resolution runs left to right, so a throwing provider prevents later ones from being asked.
    // No instance is cached, so every call rebuilds through StreamsModule.
    return provideDraftPostDAO(realmFactoryProvider.get(), accountRealmTransactionHandlerProvider.get(), schedulerProvider.get());
  }

  public static StreamsModule_ProvideDraftPostDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Equivalent to the constructor, keeping the same argument order.
    return new StreamsModule_ProvideDraftPostDAOFactory(realmFactoryProvider, accountRealmTransactionHandlerProvider, schedulerProvider);
  }

  public static PostDraftDAO provideDraftPostDAO(RealmFactory realmFactory,
      AccountRealmTransactionHandler accountRealmTransactionHandler,
      SchedulerProvider schedulerProvider) {
    // The module method is named for a draft post DAO and returns PostDraftDAO. A null return
    // becomes a NullPointerException here, and callers holding the three instances may call this
    // directly.
    return Preconditions.checkNotNullFromProvides(StreamsModule.provideDraftPostDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider));
  }
}
