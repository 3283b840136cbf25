/*
 * Dagger members injector that fills five fields of a BaseController after the object already
 * exists. injectMembers resolves each stored provider and writes the result straight into the
 * instance through one static setter per field. The setters are public and static, so injectors
 * for subclasses of BaseController call them directly to fill these shared base fields. The
 * setters assign the fields directly, so those fields must be visible from this package.
 */
package ch.beekeeper.sdk.ui.controllers;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseController_MembersInjector implements MembersInjector<BaseController> {
  /**
   * Each provider is resolved once per injectMembers call, so injecting two controllers queries
   * every provider twice.
   */
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  public BaseController_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperClient> clientProvider, Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
  }

  /**
   * Returns the MembersInjector interface type rather than this class, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<BaseController> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider) {
    return new BaseController_MembersInjector(realmFactoryProvider, clientProvider, apiManagerProvider, connectivityServiceProvider, accountRealmTransactionHandlerProvider);
  }

  /**
   * A null instance makes the first setter throw a NullPointerException after realmFactoryProvider
   * has already been queried, so no field is written.
   */
  @Override
  public void injectMembers(BaseController instance) {
    // Fields are set in this fixed order; code that reads one of them during injection sees only
    // those already assigned above it.
    injectRealmFactory(instance, realmFactoryProvider.get());
    injectClient(instance, clientProvider.get());
    injectApiManager(instance, apiManagerProvider.get());
    injectConnectivityService(instance, connectivityServiceProvider.get());
    injectAccountRealmTransactionHandler(instance, accountRealmTransactionHandlerProvider.get());
  }

  /**
   * Public and static so subclass injectors can fill the base fields without holding a
   * BaseController_MembersInjector of their own.
   */
  public static void injectRealmFactory(BaseController instance, RealmFactory realmFactory) {
    // A plain field write with no null check; a null value from the provider is stored as is.
    instance.realmFactory = realmFactory;
  }

  public static void injectClient(BaseController instance, BeekeeperClient client) {
    instance.client = client;
  }

  public static void injectApiManager(BaseController instance, APIManager apiManager) {
    instance.apiManager = apiManager;
  }

  public static void injectConnectivityService(BaseController instance,
      ConnectivityService connectivityService) {
    instance.connectivityService = connectivityService;
  }

  /**
   * Last of the five base setters; every subclass injector shown calls it as the final base step
   * before its own fields.
   */
  public static void injectAccountRealmTransactionHandler(BaseController instance,
      AccountRealmTransactionHandler accountRealmTransactionHandler) {
    instance.accountRealmTransactionHandler = accountRealmTransactionHandler;
  }
}
