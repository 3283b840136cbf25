/*
 * Builds SetLastLoggedInAccountUseCase objects under Dagger's Factory contract. The constructor,
 * or the static create, only stores six providers. Each get() call then pulls one value from every
 * provider and passes them to newInstance, which invokes the use case constructor. No dependency
 * is resolved before get() runs, and no result is kept, so every get() returns a new use case
 * object.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import android.content.Context;

import ch.beekeeper.sdk.core.utils.AccountManagerProvider;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.encryption.TokenEncrypter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SetLastLoggedInAccountUseCase_Factory implements Factory<SetLastLoggedInAccountUseCase> {
  private final Provider<AccountManagerProvider> accountManagerProvider;

  private final Provider<TokenEncrypter> tokenEncrypterProvider;

  private final Provider<ExtractCredentialsBundleFromAccountUseCase> extractCredentialsBundleFromAccountUseCaseProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Only stores the providers and never calls them, so building the factory cannot fail because a
   * dependency is unavailable. A null provider is stored without a check and throws
   * NullPointerException only when get() dereferences it.
   */
  public SetLastLoggedInAccountUseCase_Factory(Provider<AccountManagerProvider> accountManagerProvider,
      Provider<TokenEncrypter> tokenEncrypterProvider,
      Provider<ExtractCredentialsBundleFromAccountUseCase> extractCredentialsBundleFromAccountUseCaseProvider,
      Provider<Clock> clockProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.tokenEncrypterProvider = tokenEncrypterProvider;
    this.extractCredentialsBundleFromAccountUseCaseProvider = extractCredentialsBundleFromAccountUseCaseProvider;
    this.clockProvider = clockProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SetLastLoggedInAccountUseCase get() {
    // Runs the six provider calls left to right, once per get(). Whether two use cases share the
    // same AccountManagerProvider, Clock or Context depends on how each provider is bound, not on
    // this class.
    return newInstance(accountManagerProvider.get(), tokenEncrypterProvider.get(), extractCredentialsBundleFromAccountUseCaseProvider.get(), clockProvider.get(), contextProvider.get(), dispatcherProvider.get());
  }

  public static SetLastLoggedInAccountUseCase_Factory create(
      Provider<AccountManagerProvider> accountManagerProvider,
      Provider<TokenEncrypter> tokenEncrypterProvider,
      Provider<ExtractCredentialsBundleFromAccountUseCase> extractCredentialsBundleFromAccountUseCaseProvider,
      Provider<Clock> clockProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SetLastLoggedInAccountUseCase_Factory(accountManagerProvider, tokenEncrypterProvider, extractCredentialsBundleFromAccountUseCaseProvider, clockProvider, contextProvider, dispatcherProvider);
  }

  /**
   * Passes its arguments straight through in one fixed order, which get() and create() also
   * follow. Any change to the use case constructor's parameters must be mirrored in all three
   * places.
   */
  public static SetLastLoggedInAccountUseCase newInstance(
      AccountManagerProvider accountManagerProvider, TokenEncrypter tokenEncrypter,
      ExtractCredentialsBundleFromAccountUseCase extractCredentialsBundleFromAccountUseCase,
      Clock clock, Context context, CoroutineDispatcher dispatcher) {
    return new SetLastLoggedInAccountUseCase(accountManagerProvider, tokenEncrypter, extractCredentialsBundleFromAccountUseCase, clock, context, dispatcher);
  }
}
