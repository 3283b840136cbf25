/*
 * Dagger members injector for ProfileController that fills the five BaseController fields plus a
 * profile service and a profile data access object. Its seven providers are stored by create and
 * resolved each time injectMembers runs. The base fields are written first through
 * BaseController_MembersInjector's static setters, then the two profile fields through this
 * class's own setters. No value is checked or cached, and each field is assigned directly, so
 * those fields must be reachable from this package.
 */
package ch.beekeeper.sdk.ui.controllers;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.profiles.ProfileDAO;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileController_MembersInjector implements MembersInjector<ProfileController> {
  /**
   * These five providers duplicate the base injector's set and must change together with it.
   */
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  /**
   * Field name drops the type's Provider suffix: this holds a javax Provider of
   * ProfileServiceProvider, and get yields the ProfileServiceProvider itself.
   */
  private final Provider<ProfileServiceProvider> profileServiceProvider;

  /**
   * Supplies the ProfileDAO instance for the profileDAO field.
   */
  private final Provider<ProfileDAO> profileDAOProvider;

  public ProfileController_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperClient> clientProvider, Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<ProfileServiceProvider> profileServiceProvider,
      Provider<ProfileDAO> profileDAOProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.profileDAOProvider = profileDAOProvider;
  }

  /**
   * Builds the injector from seven providers without resolving any; the result is typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<ProfileController> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<ProfileServiceProvider> profileServiceProvider,
      Provider<ProfileDAO> profileDAOProvider) {
    return new ProfileController_MembersInjector(realmFactoryProvider, clientProvider, apiManagerProvider, connectivityServiceProvider, accountRealmTransactionHandlerProvider, profileServiceProvider, profileDAOProvider);
  }

  /**
   * A null instance fails on the first base setter with a NullPointerException before any field is
   * written.
   */
  @Override
  public void injectMembers(ProfileController instance) {
    // Base fields go first; passing a ProfileController here compiles only because it is a
    // BaseController subtype.
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseController_MembersInjector.injectClient(instance, clientProvider.get());
    BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseController_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    BaseController_MembersInjector.injectAccountRealmTransactionHandler(instance, accountRealmTransactionHandlerProvider.get());
    // The profile fields come after all base fields, service before DAO.
    injectProfileService(instance, profileServiceProvider.get());
    injectProfileDAO(instance, profileDAOProvider.get());
  }

  /**
   * The parameter is a resolved ProfileServiceProvider stored in profileService; it overwrites any
   * value already there.
   */
  public static void injectProfileService(ProfileController instance,
      ProfileServiceProvider profileService) {
    instance.profileService = profileService;
  }

  /**
   * Final step of injection; after this all seven fields hold whatever their providers returned,
   * null included.
   */
  public static void injectProfileDAO(ProfileController instance, ProfileDAO profileDAO) {
    instance.profileDAO = profileDAO;
  }
}
