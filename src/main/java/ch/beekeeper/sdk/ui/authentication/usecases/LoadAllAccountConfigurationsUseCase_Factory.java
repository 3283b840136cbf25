/*
 * Supplies LoadAllAccountConfigurationsUseCase objects from two providers, one for
 * LoadAllAccountsDetailsUseCase and one for the coroutine dispatcher; it resolves both on each
 * get() and builds a new use case through newInstance.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadAllAccountConfigurationsUseCase_Factory implements Factory<LoadAllAccountConfigurationsUseCase> {
  /**
   * LoadAllAccountsDetailsUseCase_Factory is a Provider of this type, so it can be plugged in
   * here, chaining one fresh details loader into each configurations use case that is built.
   */
  private final Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LoadAllAccountConfigurationsUseCase_Factory(
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.loadAllAccountsDetailsUseCaseProvider = loadAllAccountsDetailsUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LoadAllAccountConfigurationsUseCase get() {
    // The details loader is resolved before the dispatcher; if it throws, the dispatcher is never
    // requested.
    return newInstance(loadAllAccountsDetailsUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static LoadAllAccountConfigurationsUseCase_Factory create(
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LoadAllAccountConfigurationsUseCase_Factory(loadAllAccountsDetailsUseCaseProvider, dispatcherProvider);
  }

  public static LoadAllAccountConfigurationsUseCase newInstance(
      LoadAllAccountsDetailsUseCase loadAllAccountsDetailsUseCase, CoroutineDispatcher dispatcher) {
    return new LoadAllAccountConfigurationsUseCase(loadAllAccountsDetailsUseCase, dispatcher);
  }
}
