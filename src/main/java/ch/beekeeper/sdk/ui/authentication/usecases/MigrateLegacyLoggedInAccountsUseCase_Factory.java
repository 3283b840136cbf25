/*
 * Supplies MigrateLegacyLoggedInAccountsUseCase instances for Dagger from six stored providers.
 * get() resolves them in field order and hands the values to newInstance, which calls the use case
 * constructor in the same order. Its StoreAccountUseCase,
 * ExtractCredentialsBundleFromAccountUseCase, AccountManagerProvider and AppPreferences inputs are
 * also inputs of MigrateCustomAppAccountUseCase_Factory.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import android.content.Context;

import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.utils.AccountManagerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MigrateLegacyLoggedInAccountsUseCase_Factory implements Factory<MigrateLegacyLoggedInAccountsUseCase> {
  private final Provider<StoreAccountUseCase> storeAccountUseCaseProvider;

  /**
   * A Provider of AccountManagerProvider; its get() returns the AccountManagerProvider object that
   * the use case constructor expects.
   */
  private final Provider<AccountManagerProvider> accountManagerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ExtractCredentialsBundleFromAccountUseCase> extractCredentialsBundleFromAccountUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Stores the providers without querying them, so no dependency is created and nothing can fail
   * on a provider's behalf until get().
   */
  public MigrateLegacyLoggedInAccountsUseCase_Factory(
      Provider<StoreAccountUseCase> storeAccountUseCaseProvider,
      Provider<AccountManagerProvider> accountManagerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ExtractCredentialsBundleFromAccountUseCase> extractCredentialsBundleFromAccountUseCaseProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.storeAccountUseCaseProvider = storeAccountUseCaseProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.extractCredentialsBundleFromAccountUseCaseProvider = extractCredentialsBundleFromAccountUseCaseProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MigrateLegacyLoggedInAccountsUseCase get() {
    // If storeAccountUseCaseProvider, the first one queried, throws, none of the other five
    // providers runs and no use case is built. Otherwise each call returns a new instance.
    return newInstance(storeAccountUseCaseProvider.get(), accountManagerProvider.get(), appPreferencesProvider.get(), extractCredentialsBundleFromAccountUseCaseProvider.get(), contextProvider.get(), dispatcherProvider.get());
  }

  public static MigrateLegacyLoggedInAccountsUseCase_Factory create(
      Provider<StoreAccountUseCase> storeAccountUseCaseProvider,
      Provider<AccountManagerProvider> accountManagerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ExtractCredentialsBundleFromAccountUseCase> extractCredentialsBundleFromAccountUseCaseProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new MigrateLegacyLoggedInAccountsUseCase_Factory(storeAccountUseCaseProvider, accountManagerProvider, appPreferencesProvider, extractCredentialsBundleFromAccountUseCaseProvider, contextProvider, dispatcherProvider);
  }

  /**
   * The argument order here and in the use case constructor must stay identical, since get()
   * relies on it.
   */
  public static MigrateLegacyLoggedInAccountsUseCase newInstance(
      StoreAccountUseCase storeAccountUseCase, AccountManagerProvider accountManagerProvider,
      AppPreferences appPreferences,
      ExtractCredentialsBundleFromAccountUseCase extractCredentialsBundleFromAccountUseCase,
      Context context, CoroutineDispatcher dispatcher) {
    return new MigrateLegacyLoggedInAccountsUseCase(storeAccountUseCase, accountManagerProvider, appPreferences, extractCredentialsBundleFromAccountUseCase, context, dispatcher);
  }
}
