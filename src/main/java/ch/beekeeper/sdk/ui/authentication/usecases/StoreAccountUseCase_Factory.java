/*
 * Builds StoreAccountUseCase objects from six providers. The first is a FetchClientConfigUseCase;
 * the others supply token encryption, the account manager, the clock, the Android Context and a
 * coroutine dispatcher. The providers are stored at construction and are only queried inside
 * get(). Each get() therefore resolves a fresh set of values and returns a new use case object
 * through newInstance.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import android.content.Context;

import ch.beekeeper.sdk.core.domains.config.usecases.FetchClientConfigUseCase;
import ch.beekeeper.sdk.core.utils.AccountManagerProvider;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.encryption.TokenEncrypter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StoreAccountUseCase_Factory implements Factory<StoreAccountUseCase> {
  private final Provider<FetchClientConfigUseCase> fetchClientConfigUseCaseProvider;

  private final Provider<TokenEncrypter> tokenEncrypterProvider;

  private final Provider<AccountManagerProvider> accountManagerProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Keeps the provider references unchanged and without null checks, so a missing binding shows up
   * at the first get() rather than here.
   */
  public StoreAccountUseCase_Factory(Provider<FetchClientConfigUseCase> fetchClientConfigUseCaseProvider,
      Provider<TokenEncrypter> tokenEncrypterProvider,
      Provider<AccountManagerProvider> accountManagerProvider, Provider<Clock> clockProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.fetchClientConfigUseCaseProvider = fetchClientConfigUseCaseProvider;
    this.tokenEncrypterProvider = tokenEncrypterProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.clockProvider = clockProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public StoreAccountUseCase get() {
    // Each call queries all six providers in the constructor's parameter order. As a result, a
    // FetchClientConfigUseCase is requested from its provider every time a StoreAccountUseCase is
    // built.
    return newInstance(fetchClientConfigUseCaseProvider.get(), tokenEncrypterProvider.get(), accountManagerProvider.get(), clockProvider.get(), contextProvider.get(), dispatcherProvider.get());
  }

  public static StoreAccountUseCase_Factory create(
      Provider<FetchClientConfigUseCase> fetchClientConfigUseCaseProvider,
      Provider<TokenEncrypter> tokenEncrypterProvider,
      Provider<AccountManagerProvider> accountManagerProvider, Provider<Clock> clockProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new StoreAccountUseCase_Factory(fetchClientConfigUseCaseProvider, tokenEncrypterProvider, accountManagerProvider, clockProvider, contextProvider, dispatcherProvider);
  }

  /**
   * Unlike get(), this method takes ready-made values rather than providers. It lets callers that
   * already hold the dependencies build the use case without wrapping each one in a Provider.
   */
  public static StoreAccountUseCase newInstance(FetchClientConfigUseCase fetchClientConfigUseCase,
      TokenEncrypter tokenEncrypter, AccountManagerProvider accountManagerProvider, Clock clock,
      Context context, CoroutineDispatcher dispatcher) {
    return new StoreAccountUseCase(fetchClientConfigUseCase, tokenEncrypter, accountManagerProvider, clock, context, dispatcher);
  }
}
