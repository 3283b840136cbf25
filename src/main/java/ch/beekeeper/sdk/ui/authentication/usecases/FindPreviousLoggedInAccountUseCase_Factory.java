/*
 * Assembles FindPreviousLoggedInAccountUseCase from five providers: account manager access, a
 * legacy-account migration use case, the credentials extraction use case, an Android Context and a
 * CoroutineDispatcher. The constructor and create only store these providers. get() resolves all
 * five in parameter order, and newInstance passes them to the use case constructor. When the
 * extraction use case comes from ExtractCredentialsBundleFromAccountUseCase_Factory, resolving it
 * also needs that factory's TokenEncrypter and AccountManagerProvider to be available.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import android.content.Context;

import ch.beekeeper.sdk.core.utils.AccountManagerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FindPreviousLoggedInAccountUseCase_Factory implements Factory<FindPreviousLoggedInAccountUseCase> {
  private final Provider<AccountManagerProvider> accountManagerProvider;

  /**
   * Supplies the migration use case as a separate object, so the finder receives it ready-made and
   * does not build it.
   */
  private final Provider<MigrateLegacyLoggedInAccountsUseCase> migrateLegacyLoggedInAccountsUseCaseProvider;

  private final Provider<ExtractCredentialsBundleFromAccountUseCase> extractCredentialsBundleFromAccountUseCaseProvider;

  /**
   * The Context is obtained from the provider only at get() time, so the factory holds no Context
   * reference of its own, only the provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FindPreviousLoggedInAccountUseCase_Factory(
      Provider<AccountManagerProvider> accountManagerProvider,
      Provider<MigrateLegacyLoggedInAccountsUseCase> migrateLegacyLoggedInAccountsUseCaseProvider,
      Provider<ExtractCredentialsBundleFromAccountUseCase> extractCredentialsBundleFromAccountUseCaseProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.migrateLegacyLoggedInAccountsUseCaseProvider = migrateLegacyLoggedInAccountsUseCaseProvider;
    this.extractCredentialsBundleFromAccountUseCaseProvider = extractCredentialsBundleFromAccountUseCaseProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FindPreviousLoggedInAccountUseCase get() {
    // Five distinct parameter types let the compiler check this call order against newInstance.
    return newInstance(accountManagerProvider.get(), migrateLegacyLoggedInAccountsUseCaseProvider.get(), extractCredentialsBundleFromAccountUseCaseProvider.get(), contextProvider.get(), dispatcherProvider.get());
  }

  public static FindPreviousLoggedInAccountUseCase_Factory create(
      Provider<AccountManagerProvider> accountManagerProvider,
      Provider<MigrateLegacyLoggedInAccountsUseCase> migrateLegacyLoggedInAccountsUseCaseProvider,
      Provider<ExtractCredentialsBundleFromAccountUseCase> extractCredentialsBundleFromAccountUseCaseProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FindPreviousLoggedInAccountUseCase_Factory(accountManagerProvider, migrateLegacyLoggedInAccountsUseCaseProvider, extractCredentialsBundleFromAccountUseCaseProvider, contextProvider, dispatcherProvider);
  }

  public static FindPreviousLoggedInAccountUseCase newInstance(
      AccountManagerProvider accountManagerProvider,
      MigrateLegacyLoggedInAccountsUseCase migrateLegacyLoggedInAccountsUseCase,
      ExtractCredentialsBundleFromAccountUseCase extractCredentialsBundleFromAccountUseCase,
      Context context, CoroutineDispatcher dispatcher) {
    return new FindPreviousLoggedInAccountUseCase(accountManagerProvider, migrateLegacyLoggedInAccountsUseCase, extractCredentialsBundleFromAccountUseCase, context, dispatcher);
  }
}
