/*
 * Supplies PostDAO instances to the Dagger graph from four dependencies: RealmFactory,
 * AccountRealmTransactionHandler, AppPreferences and SchedulerProvider. The constructor or
 * create() only stores their providers. get() resolves all four on each call and passes them
 * through the static providePostDAO into StreamsModule.providePostDAO, rejecting a null result.
 */
package ch.beekeeper.sdk.core.dagger.modules.domains;

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.streams.posts.PostDAO;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StreamsModule_ProvidePostDAOFactory implements Factory<PostDAO> {
  /**
   * Queried on every get() rather than once, so the RealmFactory passed on reflects the provider's
   * current binding.
   */
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  /**
   * Unlike the other DAO factories for streams, this one also needs AppPreferences, which is
   * resolved in third position.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public StreamsModule_ProvidePostDAOFactory(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Only stores the providers; nothing is resolved or created until get().
    this.realmFactoryProvider = realmFactoryProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PostDAO get() {
    // Java evaluates these arguments left to right, so if, for example, appPreferencesProvider
    // throws, schedulerProvider is never asked. No result is cached, so each call rebuilds through
    // StreamsModule.
    return providePostDAO(realmFactoryProvider.get(), accountRealmTransactionHandlerProvider.get(), appPreferencesProvider.get(), schedulerProvider.get());
  }

  public static StreamsModule_ProvidePostDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Equivalent to the constructor, with the four providers in the same order.
    return new StreamsModule_ProvidePostDAOFactory(realmFactoryProvider, accountRealmTransactionHandlerProvider, appPreferencesProvider, schedulerProvider);
  }

  public static PostDAO providePostDAO(RealmFactory realmFactory,
      AccountRealmTransactionHandler accountRealmTransactionHandler,
      AppPreferences appPreferences, SchedulerProvider schedulerProvider) {
    // A null from the module method raises NullPointerException here, so get() cannot return null.
    // Callers that already hold the four instances can call this without providers.
    return Preconditions.checkNotNullFromProvides(StreamsModule.providePostDAO(realmFactory, accountRealmTransactionHandler, appPreferences, schedulerProvider));
  }
}
