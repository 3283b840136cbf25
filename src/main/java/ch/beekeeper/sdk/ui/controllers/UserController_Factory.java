/*
 * Builds complete UserController objects: get() constructs one with a Context and then sets its
 * remaining fields from eight more providers. Construction goes through newInstance, the base
 * class fields go through BaseController_MembersInjector, and the UserController fields go through
 * the static setters of UserController_MembersInjector, so this factory and that injector share
 * the same assignment code. The Context provider is the only one used for the constructor; the
 * others feed field assignment after the object exists.
 */
package ch.beekeeper.sdk.ui.controllers;

import android.content.Context;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserController_Factory implements Factory<UserController> {
  /**
   * Used only for the constructor argument; the members injector for UserController holds no
   * Context provider because it works on objects that already exist.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<AppStateHelper> appStateProvider;

  private final Provider<ProfileServiceProvider> profileServiceProvider;

  public UserController_Factory(Provider<Context> contextProvider,
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<UserPreferences> preferencesProvider, Provider<AppStateHelper> appStateProvider,
      Provider<ProfileServiceProvider> profileServiceProvider) {
    this.contextProvider = contextProvider;
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.preferencesProvider = preferencesProvider;
    this.appStateProvider = appStateProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  /**
   * Each call makes a new UserController, since newInstance always calls the constructor, and then
   * pulls one value from each of the nine providers: first the Context, then the five base values,
   * then preferences, app state and profile service. Fields are set only after the constructor
   * returns, so the constructor itself cannot use any of them.
   */
  @Override
  public UserController get() {
    UserController instance = newInstance(contextProvider.get());
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseController_MembersInjector.injectClient(instance, clientProvider.get());
    BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseController_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    BaseController_MembersInjector.injectAccountRealmTransactionHandler(instance, accountRealmTransactionHandlerProvider.get());
    UserController_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    UserController_MembersInjector.injectAppState(instance, appStateProvider.get());
    UserController_MembersInjector.injectProfileService(instance, profileServiceProvider.get());
    return instance;
  }

  /**
   * Static creator that only forwards its nine providers to the constructor, in the same order.
   */
  public static UserController_Factory create(Provider<Context> contextProvider,
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<UserPreferences> preferencesProvider, Provider<AppStateHelper> appStateProvider,
      Provider<ProfileServiceProvider> profileServiceProvider) {
    return new UserController_Factory(contextProvider, realmFactoryProvider, clientProvider,
        apiManagerProvider, connectivityServiceProvider, accountRealmTransactionHandlerProvider, preferencesProvider, appStateProvider, profileServiceProvider);
  }

  /**
   * Only runs the constructor; the injected fields are not set here, so code that calls it
   * directly must assign them itself, as get() does.
   */
  public static UserController newInstance(Context context) {
    return new UserController(context);
  }
}
