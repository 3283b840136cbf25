/*
 * Builds StatusDAO instances for the Dagger graph. It resolves a RealmFactory, an
 * AccountRealmTransactionHandler and a SchedulerProvider from their providers and hands them to
 * StatusModule.provideStatusDAO. Providers are only stored at construction and are first asked in
 * get(), which delegates to the static provideStatusDAO and its null check.
 */
package ch.beekeeper.sdk.core.dagger.modules.domains;

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.status.StatusDAO;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatusModule_ProvideStatusDAOFactory implements Factory<StatusDAO> {
  /**
   * Unresolved until get(). Each call asks it again rather than reusing an earlier RealmFactory.
   */
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public StatusModule_ProvideStatusDAOFactory(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Stores the providers without resolving them, so building this factory does no work in the
    // graph.
    this.realmFactoryProvider = realmFactoryProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public StatusDAO get() {
    // Arguments resolve left to right, so a provider that throws stops the later ones. No result
    // is cached, so each call reaches StatusModule again.
    return provideStatusDAO(realmFactoryProvider.get(), accountRealmTransactionHandlerProvider.get(), schedulerProvider.get());
  }

  public static StatusModule_ProvideStatusDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Equivalent to the constructor, with the same three providers in the same order.
    return new StatusModule_ProvideStatusDAOFactory(realmFactoryProvider, accountRealmTransactionHandlerProvider, schedulerProvider);
  }

  public static StatusDAO provideStatusDAO(RealmFactory realmFactory,
      AccountRealmTransactionHandler accountRealmTransactionHandler,
      SchedulerProvider schedulerProvider) {
    // A null from StatusModule.provideStatusDAO becomes a NullPointerException here instead of a
    // null injection. Callers that already hold the three instances can use this without
    // providers.
    return Preconditions.checkNotNullFromProvides(StatusModule.provideStatusDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider));
  }
}
