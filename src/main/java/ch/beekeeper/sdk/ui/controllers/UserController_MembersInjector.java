/*
 * Sets the injectable fields of a UserController that already exists, unlike
 * UserController_Factory, which also constructs it. It keeps eight providers, one per field, and
 * on each injectMembers call fetches every value, delegating the five BaseController fields to
 * BaseController_MembersInjector and assigning preferences, app state and profile service through
 * its own static setters. Those static setters are also called by UserController_Factory.get(), so
 * any change to how a field is stored here affects both paths.
 */
package ch.beekeeper.sdk.ui.controllers;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserController_MembersInjector implements MembersInjector<UserController> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<AppStateHelper> appStateProvider;

  private final Provider<ProfileServiceProvider> profileServiceProvider;

  public UserController_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperClient> clientProvider, Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<UserPreferences> preferencesProvider, Provider<AppStateHelper> appStateProvider,
      Provider<ProfileServiceProvider> profileServiceProvider) {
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
   * Static creator returning the injector typed as the Dagger interface; it does nothing beyond
   * calling the constructor with the same eight providers.
   */
  public static MembersInjector<UserController> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<UserPreferences> preferencesProvider, Provider<AppStateHelper> appStateProvider,
      Provider<ProfileServiceProvider> profileServiceProvider) {
    return new UserController_MembersInjector(realmFactoryProvider, clientProvider,
        apiManagerProvider, connectivityServiceProvider, accountRealmTransactionHandlerProvider,
        preferencesProvider, appStateProvider, profileServiceProvider);
  }

  /**
   * Never constructs anything and has no Context provider; it only overwrites fields on the given
   * instance, base fields first, then the three UserController fields, one get() per provider. If
   * a provider throws, the remaining fields keep their previous values.
   */
  @Override
  public void injectMembers(UserController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseController_MembersInjector.injectClient(instance, clientProvider.get());
    BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseController_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    BaseController_MembersInjector.injectAccountRealmTransactionHandler(instance, accountRealmTransactionHandlerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAppState(instance, appStateProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
  }

  /**
   * Shared with UserController_Factory.get(); it assigns directly, so preferences on
   * UserController must stay visible to this class.
   */
  public static void injectPreferences(UserController instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Also called from UserController_Factory.get() right after injectPreferences, so the factory
   * sets fields in the same order as injectMembers.
   */
  public static void injectAppState(UserController instance, AppStateHelper appState) {
    instance.appState = appState;
  }

  /**
   * Last field assigned by both injectMembers and the factory's get(), so once it is set the
   * instance has received all of its injected values.
   */
  public static void injectProfileService(UserController instance,
      ProfileServiceProvider profileService) {
    instance.profileService = profileService;
  }
}
