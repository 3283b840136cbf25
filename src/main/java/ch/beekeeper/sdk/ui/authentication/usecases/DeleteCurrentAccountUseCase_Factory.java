/*
 * Builds DeleteCurrentAccountUseCase from a LoadLastLoggedInAccountUseCase, an
 * AccountManagerProvider and a CoroutineDispatcher. It differs from DeleteAccountUseCase_Factory
 * only in its first dependency, a LoadLastLoggedInAccountUseCase in place of a
 * GetAccountByUserIdUseCase. get() resolves the three providers, and newInstance creates a new use
 * case per call.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import ch.beekeeper.sdk.core.utils.AccountManagerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeleteCurrentAccountUseCase_Factory implements Factory<DeleteCurrentAccountUseCase> {
  /**
   * Resolved lazily in get(), so no loader instance is obtained until a use case is requested.
   */
  private final Provider<LoadLastLoggedInAccountUseCase> loadLastLoggedInAccountUseCaseProvider;

  private final Provider<AccountManagerProvider> accountManagerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DeleteCurrentAccountUseCase_Factory(
      Provider<LoadLastLoggedInAccountUseCase> loadLastLoggedInAccountUseCaseProvider,
      Provider<AccountManagerProvider> accountManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.loadLastLoggedInAccountUseCaseProvider = loadLastLoggedInAccountUseCaseProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeleteCurrentAccountUseCase get() {
    // All three providers are called once per get() and their results are not kept. If the
    // providers return new objects, two calls can produce use cases with different dependency
    // instances.
    return newInstance(loadLastLoggedInAccountUseCaseProvider.get(), accountManagerProvider.get(), dispatcherProvider.get());
  }

  public static DeleteCurrentAccountUseCase_Factory create(
      Provider<LoadLastLoggedInAccountUseCase> loadLastLoggedInAccountUseCaseProvider,
      Provider<AccountManagerProvider> accountManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DeleteCurrentAccountUseCase_Factory(loadLastLoggedInAccountUseCaseProvider, accountManagerProvider, dispatcherProvider);
  }

  public static DeleteCurrentAccountUseCase newInstance(
      LoadLastLoggedInAccountUseCase loadLastLoggedInAccountUseCase,
      AccountManagerProvider accountManagerProvider, CoroutineDispatcher dispatcher) {
    return new DeleteCurrentAccountUseCase(loadLastLoggedInAccountUseCase, accountManagerProvider, dispatcher);
  }
}
