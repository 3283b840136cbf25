/*
 * Supplies MigrateCustomAppAccountUseCase instances for Dagger from ten stored providers. get()
 * resolves them in order and passes them to newInstance, which in turn calls the constructor. The
 * use case it builds is itself an input of LoadUserSessionUseCase_Factory, and one of its own
 * inputs, RequestNewCredentialsUseCase, has its factory in this package. It shares its
 * StoreAccountUseCase and ExtractCredentialsBundleFromAccountUseCase inputs with
 * MigrateLegacyLoggedInAccountsUseCase_Factory.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import android.content.Context;

import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.utils.AccountManagerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MigrateCustomAppAccountUseCase_Factory implements Factory<MigrateCustomAppAccountUseCase> {
  /**
   * configProvider and beekeeperConfigProvider both provide BeekeeperConfig and feed the first and
   * eighth constructor parameters. Because their types match, swapping them in any argument list
   * would still compile, so their positions must be kept aligned by hand.
   */
  private final Provider<BeekeeperConfig> configProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AccountManagerProvider> accountManagerProvider;

  private final Provider<RequestNewCredentialsUseCase> requestNewCredentialsUseCaseProvider;

  private final Provider<ExtractCredentialsBundleFromAccountUseCase> extractCredentialsBundleFromAccountUseCaseProvider;

  private final Provider<StoreAccountUseCase> storeAccountUseCaseProvider;

  /**
   * The Android Context also comes from the injection graph; which Context the use case gets
   * depends on that binding.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public MigrateCustomAppAccountUseCase_Factory(Provider<BeekeeperConfig> configProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AccountManagerProvider> accountManagerProvider,
      Provider<RequestNewCredentialsUseCase> requestNewCredentialsUseCaseProvider,
      Provider<ExtractCredentialsBundleFromAccountUseCase> extractCredentialsBundleFromAccountUseCaseProvider,
      Provider<StoreAccountUseCase> storeAccountUseCaseProvider,
      Provider<Context> contextProvider, Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<UserSession> userSessionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Assignments only, with no provider called, so a failing dependency cannot make construction
    // of the factory fail.
    this.configProvider = configProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.requestNewCredentialsUseCaseProvider = requestNewCredentialsUseCaseProvider;
    this.extractCredentialsBundleFromAccountUseCaseProvider = extractCredentialsBundleFromAccountUseCaseProvider;
    this.storeAccountUseCaseProvider = storeAccountUseCaseProvider;
    this.contextProvider = contextProvider;
    this.beekeeperConfigProvider = beekeeperConfigProvider;
    this.userSessionProvider = userSessionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MigrateCustomAppAccountUseCase get() {
    // Providers are queried left to right. configProvider and beekeeperConfigProvider are each
    // queried separately, so whether the use case gets one BeekeeperConfig object or two depends
    // on that binding's scope.
    return newInstance(configProvider.get(), appPreferencesProvider.get(), accountManagerProvider.get(), requestNewCredentialsUseCaseProvider.get(), extractCredentialsBundleFromAccountUseCaseProvider.get(), storeAccountUseCaseProvider.get(), contextProvider.get(), beekeeperConfigProvider.get(), userSessionProvider.get(), dispatcherProvider.get());
  }

  public static MigrateCustomAppAccountUseCase_Factory create(
      Provider<BeekeeperConfig> configProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<AccountManagerProvider> accountManagerProvider,
      Provider<RequestNewCredentialsUseCase> requestNewCredentialsUseCaseProvider,
      Provider<ExtractCredentialsBundleFromAccountUseCase> extractCredentialsBundleFromAccountUseCaseProvider,
      Provider<StoreAccountUseCase> storeAccountUseCaseProvider,
      Provider<Context> contextProvider, Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<UserSession> userSessionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new MigrateCustomAppAccountUseCase_Factory(configProvider, appPreferencesProvider, accountManagerProvider, requestNewCredentialsUseCaseProvider, extractCredentialsBundleFromAccountUseCaseProvider, storeAccountUseCaseProvider, contextProvider, beekeeperConfigProvider, userSessionProvider, dispatcherProvider);
  }

  /**
   * Parameter order must match the MigrateCustomAppAccountUseCase constructor exactly. The two
   * BeekeeperConfig parameters may be passed the same object.
   */
  public static MigrateCustomAppAccountUseCase newInstance(BeekeeperConfig config,
      AppPreferences appPreferences, AccountManagerProvider accountManagerProvider,
      RequestNewCredentialsUseCase requestNewCredentialsUseCase,
      ExtractCredentialsBundleFromAccountUseCase extractCredentialsBundleFromAccountUseCase,
      StoreAccountUseCase storeAccountUseCase, Context context, BeekeeperConfig beekeeperConfig,
      UserSession userSession, CoroutineDispatcher dispatcher) {
    return new MigrateCustomAppAccountUseCase(config, appPreferences, accountManagerProvider, requestNewCredentialsUseCase, extractCredentialsBundleFromAccountUseCase, storeAccountUseCase, context, beekeeperConfig, userSession, dispatcher);
  }
}
