/*
 * Provides StreamDAO instances to the Dagger graph by resolving a RealmFactory, an
 * AccountRealmTransactionHandler and a SchedulerProvider and passing them to
 * StreamsModule.provideStreamDAO. The providers are stored when the factory is created and first
 * used in get(). get() delegates to the static provideStreamDAO, which guards against the module
 * returning null.
 */
package ch.beekeeper.sdk.core.dagger.modules.domains;

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.streams.StreamDAO;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StreamsModule_ProvideStreamDAOFactory implements Factory<StreamDAO> {
  /**
   * Kept unresolved and asked again on each get(), so no RealmFactory is fixed at construction.
   */
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public StreamsModule_ProvideStreamDAOFactory(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Only records the providers; building the factory triggers no dependency creation.
    this.realmFactoryProvider = realmFactoryProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public StreamDAO get() {
    // Arguments resolve left to right, so a provider that throws stops the later lookups. Nothing
    // is cached, so every call goes back through StreamsModule.
    return provideStreamDAO(realmFactoryProvider.get(), accountRealmTransactionHandlerProvider.get(), schedulerProvider.get());
  }

  public static StreamsModule_ProvideStreamDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Static equivalent of the constructor, keeping the same provider order.
    return new StreamsModule_ProvideStreamDAOFactory(realmFactoryProvider, accountRealmTransactionHandlerProvider, schedulerProvider);
  }

  public static StreamDAO provideStreamDAO(RealmFactory realmFactory,
      AccountRealmTransactionHandler accountRealmTransactionHandler,
      SchedulerProvider schedulerProvider) {
    // Throws NullPointerException if StreamsModule.provideStreamDAO returns null, so injection
    // never receives null. Callers with the three instances in hand can call this directly.
    return Preconditions.checkNotNullFromProvides(StreamsModule.provideStreamDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider));
  }
}
