/*
 * Builds ClientConfigObserver instances for Dagger from an AccountRealmFileManager, a
 * ConfigRepository and a SchedulerProvider. get() resolves all three providers and passes them to
 * newInstance, so each call yields a new observer tied to whatever instances those providers
 * return.
 */
package ch.beekeeper.sdk.core.domains.config;

import ch.beekeeper.sdk.core.database.filemanager.AccountRealmFileManager;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientConfigObserver_Factory implements Factory<ClientConfigObserver> {
  /**
   * Supplies the account-level Realm file manager; the field name drops the Account prefix, but
   * the type is AccountRealmFileManager.
   */
  private final Provider<AccountRealmFileManager> realmFileManagerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ClientConfigObserver_Factory(Provider<AccountRealmFileManager> realmFileManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.realmFileManagerProvider = realmFileManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ClientConfigObserver get() {
    // Resolves the file manager, then the repository, then the scheduler, matching the constructor
    // order, and returns a new observer on every call.
    return newInstance(realmFileManagerProvider.get(), configRepositoryProvider.get(), schedulerProvider.get());
  }

  public static ClientConfigObserver_Factory create(
      Provider<AccountRealmFileManager> realmFileManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ClientConfigObserver_Factory(realmFileManagerProvider, configRepositoryProvider, schedulerProvider);
  }

  public static ClientConfigObserver newInstance(AccountRealmFileManager realmFileManager,
      ConfigRepository configRepository, SchedulerProvider schedulerProvider) {
    return new ClientConfigObserver(realmFileManager, configRepository, schedulerProvider);
  }
}
