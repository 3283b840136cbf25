/*
 * Dagger factory for UpdateAccountCredentialsUseCase, following the same provider-to-constructor
 * path as the other use-case factories. The five providers are stored once by create. Every get
 * call resolves each provider in declaration order and hands the results to newInstance, which
 * calls the use case constructor positionally. No instance is retained, so repeated get calls
 * yield separate use-case objects unless the caller caches the factory output.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.utils.AccountManagerProvider;
import ch.beekeeper.sdk.core.utils.encryption.TokenEncrypter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateAccountCredentialsUseCase_Factory implements Factory<UpdateAccountCredentialsUseCase> {
  private final Provider<UserSession> userSessionProvider;

  /**
   * The field type is a javax Provider wrapping an AccountManagerProvider; get on it yields the
   * AccountManagerProvider object itself, which is what the use case receives.
   */
  private final Provider<AccountManagerProvider> accountManagerProvider;

  private final Provider<TokenEncrypter> tokenEncrypterProvider;

  private final Provider<GetAccountByUserIdUseCase> getAccountByUserIdUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UpdateAccountCredentialsUseCase_Factory(Provider<UserSession> userSessionProvider,
      Provider<AccountManagerProvider> accountManagerProvider,
      Provider<TokenEncrypter> tokenEncrypterProvider,
      Provider<GetAccountByUserIdUseCase> getAccountByUserIdUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userSessionProvider = userSessionProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.tokenEncrypterProvider = tokenEncrypterProvider;
    this.getAccountByUserIdUseCaseProvider = getAccountByUserIdUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * A provider that returns null passes that null straight into the constructor, because nothing
   * here checks the values.
   */
  @Override
  public UpdateAccountCredentialsUseCase get() {
    // The order of these five get calls is the constructor order; swapping two arguments of the
    // same type would still compile, so it must be kept in step by hand.
    return newInstance(userSessionProvider.get(), accountManagerProvider.get(), tokenEncrypterProvider.get(), getAccountByUserIdUseCaseProvider.get(), dispatcherProvider.get());
  }

  /**
   * Only wraps the providers; none is resolved until get is called.
   */
  public static UpdateAccountCredentialsUseCase_Factory create(
      Provider<UserSession> userSessionProvider,
      Provider<AccountManagerProvider> accountManagerProvider,
      Provider<TokenEncrypter> tokenEncrypterProvider,
      Provider<GetAccountByUserIdUseCase> getAccountByUserIdUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UpdateAccountCredentialsUseCase_Factory(userSessionProvider, accountManagerProvider, tokenEncrypterProvider, getAccountByUserIdUseCaseProvider, dispatcherProvider);
  }

  /**
   * Here accountManagerProvider is an already-resolved AccountManagerProvider value, not a javax
   * Provider, unlike the field of the same name above.
   */
  public static UpdateAccountCredentialsUseCase newInstance(UserSession userSession,
      AccountManagerProvider accountManagerProvider, TokenEncrypter tokenEncrypter,
      GetAccountByUserIdUseCase getAccountByUserIdUseCase, CoroutineDispatcher dispatcher) {
    return new UpdateAccountCredentialsUseCase(userSession, accountManagerProvider, tokenEncrypter, getAccountByUserIdUseCase, dispatcher);
  }
}
