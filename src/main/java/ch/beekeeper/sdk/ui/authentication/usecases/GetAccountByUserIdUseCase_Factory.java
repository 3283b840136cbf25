/*
 * Builds GetAccountByUserIdUseCase from an AccountManagerProvider, an Android Context and a
 * CoroutineDispatcher, resolving the three providers in get() and forwarding them to newInstance.
 * The resulting use case type is the first dependency of DeleteAccountUseCase_Factory. Both this
 * factory and that one request their own AccountManagerProvider provider.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import android.content.Context;

import ch.beekeeper.sdk.core.utils.AccountManagerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetAccountByUserIdUseCase_Factory implements Factory<GetAccountByUserIdUseCase> {
  private final Provider<AccountManagerProvider> accountManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetAccountByUserIdUseCase_Factory(
      Provider<AccountManagerProvider> accountManagerProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAccountByUserIdUseCase get() {
    // A new use case is constructed on each call. If the dispatcher provider throws, the account
    // manager and context already resolved are simply not used.
    return newInstance(accountManagerProvider.get(), contextProvider.get(), dispatcherProvider.get());
  }

  public static GetAccountByUserIdUseCase_Factory create(
      Provider<AccountManagerProvider> accountManagerProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetAccountByUserIdUseCase_Factory(accountManagerProvider, contextProvider, dispatcherProvider);
  }

  public static GetAccountByUserIdUseCase newInstance(AccountManagerProvider accountManagerProvider,
      Context context, CoroutineDispatcher dispatcher) {
    return new GetAccountByUserIdUseCase(accountManagerProvider, context, dispatcher);
  }
}
