/*
 * Produces DeleteAccountUseCase objects by resolving a GetAccountByUserIdUseCase, an
 * AccountManagerProvider and a CoroutineDispatcher in get() and passing them to newInstance.
 * GetAccountByUserIdUseCase is the type built by GetAccountByUserIdUseCase_Factory, which itself
 * also takes an AccountManagerProvider. Both use cases are therefore constructed around the same
 * kind of account manager access.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import ch.beekeeper.sdk.core.utils.AccountManagerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeleteAccountUseCase_Factory implements Factory<DeleteAccountUseCase> {
  private final Provider<GetAccountByUserIdUseCase> getAccountByUserIdProvider;

  /**
   * Its field name ends in Provider like the others, but it wraps an AccountManagerProvider
   * object. Calling get() on it returns that object, not an account manager.
   */
  private final Provider<AccountManagerProvider> accountManagerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DeleteAccountUseCase_Factory(Provider<GetAccountByUserIdUseCase> getAccountByUserIdProvider,
      Provider<AccountManagerProvider> accountManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getAccountByUserIdProvider = getAccountByUserIdProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeleteAccountUseCase get() {
    return newInstance(getAccountByUserIdProvider.get(), accountManagerProvider.get(), dispatcherProvider.get());
  }

  public static DeleteAccountUseCase_Factory create(
      Provider<GetAccountByUserIdUseCase> getAccountByUserIdProvider,
      Provider<AccountManagerProvider> accountManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DeleteAccountUseCase_Factory(getAccountByUserIdProvider, accountManagerProvider, dispatcherProvider);
  }

  public static DeleteAccountUseCase newInstance(GetAccountByUserIdUseCase getAccountByUserIdUseCase,
      AccountManagerProvider accountManagerProvider, CoroutineDispatcher dispatcher) {
    return new DeleteAccountUseCase(getAccountByUserIdUseCase, accountManagerProvider, dispatcher);
  }
}
