/*
 * Supplies LoadAllAccountsDetailsUseCase objects from four providers: an AccountManagerProvider,
 * an ExtractCredentialsBundleFromAccountUseCase, an Android Context and a coroutine dispatcher.
 * The constructor and create only keep the providers; get() resolves all four in that order and
 * passes them to newInstance, which builds the use case. Each get() produces a new instance. The
 * factory is itself a Provider of this use case, which fits the matching slot in
 * LoadAllAccountConfigurationsUseCase_Factory.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import android.content.Context;

import ch.beekeeper.sdk.core.utils.AccountManagerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadAllAccountsDetailsUseCase_Factory implements Factory<LoadAllAccountsDetailsUseCase> {
  /**
   * Holds a provider of AccountManagerProvider, not an account manager itself; the use case
   * receives whatever that provider returns, under the name accountManager in newInstance.
   */
  private final Provider<AccountManagerProvider> accountManagerProvider;

  /**
   * The same credential extractor type is also required by the session details factory and the
   * last logged in account factory.
   */
  private final Provider<ExtractCredentialsBundleFromAccountUseCase> extractCredentialsBundleFromAccountUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LoadAllAccountsDetailsUseCase_Factory(
      Provider<AccountManagerProvider> accountManagerProvider,
      Provider<ExtractCredentialsBundleFromAccountUseCase> extractCredentialsBundleFromAccountUseCaseProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.extractCredentialsBundleFromAccountUseCaseProvider = extractCredentialsBundleFromAccountUseCaseProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LoadAllAccountsDetailsUseCase get() {
    return newInstance(accountManagerProvider.get(), extractCredentialsBundleFromAccountUseCaseProvider.get(), contextProvider.get(), dispatcherProvider.get());
  }

  public static LoadAllAccountsDetailsUseCase_Factory create(
      Provider<AccountManagerProvider> accountManagerProvider,
      Provider<ExtractCredentialsBundleFromAccountUseCase> extractCredentialsBundleFromAccountUseCaseProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LoadAllAccountsDetailsUseCase_Factory(accountManagerProvider, extractCredentialsBundleFromAccountUseCaseProvider, contextProvider, dispatcherProvider);
  }

  public static LoadAllAccountsDetailsUseCase newInstance(AccountManagerProvider accountManager,
      ExtractCredentialsBundleFromAccountUseCase extractCredentialsBundleFromAccountUseCase,
      Context context, CoroutineDispatcher dispatcher) {
    return new LoadAllAccountsDetailsUseCase(accountManager, extractCredentialsBundleFromAccountUseCase, context, dispatcher);
  }
}
