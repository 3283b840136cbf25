/*
 * Yields MediumWrapperDAO instances for the Dagger graph. It resolves a RealmFactory, an
 * AccountRealmTransactionHandler and a SchedulerProvider and hands them to
 * StreamsModule.provideMediumWrapperDAO. Providers are stored when the factory is made and are
 * only asked in get(), which goes through the static provideMediumWrapperDAO and its check that
 * the module did not return null.
 */
package ch.beekeeper.sdk.core.dagger.modules.domains;

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.MediumWrapperDAO;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StreamsModule_ProvideMediumWrapperDAOFactory implements Factory<MediumWrapperDAO> {
  /**
   * Not resolved at construction; each get() asks it again for a RealmFactory.
   */
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public StreamsModule_ProvideMediumWrapperDAOFactory(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Just records the providers, so no dependency is created while building the factory.
    this.realmFactoryProvider = realmFactoryProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MediumWrapperDAO get() {
    // Providers are asked in argument order, left to right, so one that throws leaves the later
    // ones untouched. Since nothing is cached, every call reaches StreamsModule again.
    return provideMediumWrapperDAO(realmFactoryProvider.get(), accountRealmTransactionHandlerProvider.get(), schedulerProvider.get());
  }

  public static StreamsModule_ProvideMediumWrapperDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Same result as the constructor; the providers keep their order.
    return new StreamsModule_ProvideMediumWrapperDAOFactory(realmFactoryProvider, accountRealmTransactionHandlerProvider, schedulerProvider);
  }

  public static MediumWrapperDAO provideMediumWrapperDAO(RealmFactory realmFactory,
      AccountRealmTransactionHandler accountRealmTransactionHandler,
      SchedulerProvider schedulerProvider) {
    // Turns a null return from StreamsModule.provideMediumWrapperDAO into a NullPointerException,
    // so injection never receives null. Callers that already hold the three instances can call it
    // directly.
    return Preconditions.checkNotNullFromProvides(StreamsModule.provideMediumWrapperDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider));
  }
}
