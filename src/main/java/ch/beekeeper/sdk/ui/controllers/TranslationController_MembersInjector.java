/*
 * Populates the injectable fields of an existing TranslationController using six providers held
 * from construction. Each injectMembers call fetches one value per provider and hands the five
 * BaseController values to the static setters of BaseController_MembersInjector, then stores the
 * LanguageUtils value through the static setter defined here. Nothing is cached between calls, so
 * the providers decide whether values are shared or new.
 */
package ch.beekeeper.sdk.ui.controllers;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.utils.LanguageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TranslationController_MembersInjector
    implements MembersInjector<TranslationController> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  public TranslationController_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperClient> clientProvider, Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<LanguageUtils> languageUtilsProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.languageUtilsProvider = languageUtilsProvider;
  }

  /**
   * Static factory that only wraps the constructor and exposes the result through the Dagger
   * MembersInjector interface.
   */
  public static MembersInjector<TranslationController> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<LanguageUtils> languageUtilsProvider) {
    return new TranslationController_MembersInjector(realmFactoryProvider, clientProvider,
        apiManagerProvider, connectivityServiceProvider, accountRealmTransactionHandlerProvider, languageUtilsProvider);
  }

  /**
   * The inherited members are filled before the translation-specific one; if any get() throws, the
   * fields after it are left untouched.
   */
  @Override
  public void injectMembers(TranslationController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseController_MembersInjector.injectClient(instance, clientProvider.get());
    BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseController_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    BaseController_MembersInjector.injectAccountRealmTransactionHandler(instance, accountRealmTransactionHandlerProvider.get());
    injectLanguageUtils(instance, languageUtilsProvider.get());
  }

  /**
   * Static so a caller holding a TranslationController can assign languageUtils alone; the
   * assignment compiles only because the field is not private, so making it private would break
   * this class.
   */
  public static void injectLanguageUtils(TranslationController instance,
      LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }
}
