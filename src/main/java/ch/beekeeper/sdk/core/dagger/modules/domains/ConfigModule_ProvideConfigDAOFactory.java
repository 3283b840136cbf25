/*
 * Supplies a ConfigDAO by collecting a RealmFactory, an AccountRealmTransactionHandler and a
 * SchedulerProvider from three providers and passing them to ConfigModule.provideConfigDAO. The
 * constructor or create() stores the providers. get() then resolves all three and calls the module
 * method, keeping nothing between calls.
 */
package ch.beekeeper.sdk.core.dagger.modules.domains;

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.config.ConfigDAO;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvideConfigDAOFactory implements Factory<ConfigDAO> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  /**
   * Holds a Provider of SchedulerProvider, not a SchedulerProvider itself; get() unwraps it.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public ConfigModule_ProvideConfigDAOFactory(Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Java evaluates arguments left to right, so the realm factory is resolved first, then the
   * transaction handler, then the scheduler provider. If one lookup fails, the later lookups do
   * not run.
   */
  @Override
  public ConfigDAO get() {
    return provideConfigDAO(realmFactoryProvider.get(), accountRealmTransactionHandlerProvider.get(), schedulerProvider.get());
  }

  public static ConfigModule_ProvideConfigDAOFactory create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ConfigModule_ProvideConfigDAOFactory(realmFactoryProvider, accountRealmTransactionHandlerProvider, schedulerProvider);
  }

  /**
   * Arguments are positional and must match the module method's order. A null return becomes a
   * NullPointerException.
   */
  public static ConfigDAO provideConfigDAO(RealmFactory realmFactory,
      AccountRealmTransactionHandler accountRealmTransactionHandler,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideConfigDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider));
  }
}
