/*
 * Dagger members injector for CommentController that fills the five BaseController fields and one
 * extra analytics field. It keeps its own copies of the five base providers instead of delegating
 * to a BaseController_MembersInjector instance. injectMembers first runs the base static setters,
 * then its own setter, so base fields are always written before streamsAnalytics. Adding a field
 * to the base injector means adding a provider and a call here as well.
 */
package ch.beekeeper.sdk.ui.controllers;

import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentController_MembersInjector implements MembersInjector<CommentController> {
  /**
   * These five mirror the base injector's providers one for one; they must stay in the same set as
   * BaseController_MembersInjector or a base field is left unset.
   */
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  /**
   * Provider for the only field specific to CommentController.
   */
  private final Provider<StreamsAnalytics> streamsAnalyticsProvider;

  public CommentController_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperClient> clientProvider, Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.streamsAnalyticsProvider = streamsAnalyticsProvider;
  }

  /**
   * Stores all six providers without resolving any of them.
   */
  public static MembersInjector<CommentController> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider) {
    return new CommentController_MembersInjector(realmFactoryProvider, clientProvider, apiManagerProvider, connectivityServiceProvider, accountRealmTransactionHandlerProvider, streamsAnalyticsProvider);
  }

  /**
   * Each call resolves all six providers again, so the same controller injected twice gets fresh
   * lookups.
   */
  @Override
  public void injectMembers(CommentController instance) {
    // Passing a CommentController to the base setters compiles only because it is a BaseController
    // subtype; the base fields are filled first, in the base injector's own order.
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseController_MembersInjector.injectClient(instance, clientProvider.get());
    BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseController_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    BaseController_MembersInjector.injectAccountRealmTransactionHandler(instance, accountRealmTransactionHandlerProvider.get());
    // Runs after every base field is set, so the subclass field is always the last one written.
    injectStreamsAnalytics(instance, streamsAnalyticsProvider.get());
  }

  /**
   * Public and static, so other code can set only this field on an existing controller without
   * running the base steps.
   */
  public static void injectStreamsAnalytics(CommentController instance,
      StreamsAnalytics streamsAnalytics) {
    // Direct assignment with no null check, which requires streamsAnalytics to be visible from
    // this package.
    instance.streamsAnalytics = streamsAnalytics;
  }
}
