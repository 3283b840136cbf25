/*
 * Supplies ProfileDAO instances to the Dagger graph by resolving five providers and passing their
 * values to ProfilesModule.provideProfileDAO. The constructor or create() only stores the
 * providers. get() resolves all five on each call and routes through the static provideProfileDAO,
 * which rejects a null result before it reaches any injection site.
 */
package ch.beekeeper.sdk.core.dagger.modules.domains;

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.profiles.BlockedProfileIdsProvider;
import ch.beekeeper.sdk.core.domains.profiles.ProfileDAO;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfilesModule_ProvideProfileDAOFactory implements Factory<ProfileDAO> {
  /**
   * Kept unresolved. Each call to get() asks it again, so the RealmFactory used is whatever this
   * provider yields at that moment.
   */
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Despite its name, this field is the javax Provider wrapper around a BlockedProfileIdsProvider.
   * get() unwraps it to the actual BlockedProfileIdsProvider instance.
   */
  private final Provider<BlockedProfileIdsProvider> blockedProfileIdsProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ProfilesModule_ProvideProfileDAOFactory(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<BlockedProfileIdsProvider> blockedProfileIdsProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Only stores the providers; no dependency is requested here, so constructing the factory
    // triggers no work in the graph.
    this.realmFactoryProvider = realmFactoryProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.blockedProfileIdsProvider = blockedProfileIdsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProfileDAO get() {
    // Java evaluates the arguments left to right, so if one provider throws, the ones after it are
    // never asked. Nothing is cached here, so every call goes through ProfilesModule again.
    return provideProfileDAO(realmFactoryProvider.get(), accountRealmTransactionHandlerProvider.get(), appPreferencesProvider.get(), blockedProfileIdsProvider.get(), schedulerProvider.get());
  }

  public static ProfilesModule_ProvideProfileDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<BlockedProfileIdsProvider> blockedProfileIdsProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Same as calling the constructor; the providers are kept in the same argument order.
    return new ProfilesModule_ProvideProfileDAOFactory(realmFactoryProvider, accountRealmTransactionHandlerProvider, appPreferencesProvider, blockedProfileIdsProvider, schedulerProvider);
  }

  public static ProfileDAO provideProfileDAO(RealmFactory realmFactory,
      AccountRealmTransactionHandler accountRealmTransactionHandler,
      AppPreferences appPreferences, BlockedProfileIdsProvider blockedProfileIdsProvider,
      SchedulerProvider schedulerProvider) {
    // Throws NullPointerException if the module method returns null, so get() never hands out
    // null. Callers that already hold the five instances can call this directly, without
    // providers.
    return Preconditions.checkNotNullFromProvides(ProfilesModule.provideProfileDAO(realmFactory, accountRealmTransactionHandler, appPreferences, blockedProfileIdsProvider, schedulerProvider));
  }
}
