/*
 * Fills the injectable fields of an already constructed StreamController from six Dagger
 * providers. The five fields declared for BaseController are set through the static helpers of
 * BaseController_MembersInjector, and the stream repository is set last through this class's own
 * static helper. The providers are fixed when the injector is built, and every injectMembers call
 * asks each of them again for a value.
 */
package ch.beekeeper.sdk.ui.controllers;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.streams.StreamRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreamController_MembersInjector implements MembersInjector<StreamController> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  private final Provider<StreamRepository> streamRepositoryProvider;

  public StreamController_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperClient> clientProvider, Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<StreamRepository> streamRepositoryProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.streamRepositoryProvider = streamRepositoryProvider;
  }

  /**
   * Static entry point that returns the injector typed as the Dagger MembersInjector interface; it
   * only forwards the six providers to the constructor, in the same order.
   */
  public static MembersInjector<StreamController> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<StreamRepository> streamRepositoryProvider) {
    return new StreamController_MembersInjector(realmFactoryProvider, clientProvider,
        apiManagerProvider, connectivityServiceProvider, accountRealmTransactionHandlerProvider, streamRepositoryProvider);
  }

  /**
   * Sets the base class members before the stream repository, calling get() once per provider for
   * each instance; a provider that throws stops the injection part way, so the fields after it
   * stay as they were.
   */
  @Override
  public void injectMembers(StreamController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseController_MembersInjector.injectClient(instance, clientProvider.get());
    BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseController_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    BaseController_MembersInjector.injectAccountRealmTransactionHandler(instance, accountRealmTransactionHandlerProvider.get());
    injectStreamRepository(instance, streamRepositoryProvider.get());
  }

  /**
   * Kept static so other code can set this one field without building an injector; the direct
   * assignment from this class means the field on StreamController cannot be private.
   */
  public static void injectStreamRepository(StreamController instance,
      StreamRepository streamRepository) {
    instance.streamRepository = streamRepository;
  }
}
