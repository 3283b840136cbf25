/*
 * Assembles FetchAndStoreClientConfigUseCase from providers of the fetch, store and update-check
 * use cases plus a CoroutineDispatcher; sibling factories in this package build those three use
 * case types. The constructor and create only keep the providers, so nothing is resolved until
 * get. get pulls all four dependencies and passes them to newInstance, the one place here that
 * calls the use case constructor, so its argument order must track that constructor.
 */
package ch.beekeeper.sdk.core.domains.config.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FetchAndStoreClientConfigUseCase_Factory implements Factory<FetchAndStoreClientConfigUseCase> {
  private final Provider<FetchClientConfigUseCase> fetchClientConfigUseCaseProvider;

  private final Provider<StoreClientConfigUseCase> storeClientConfigUseCaseProvider;

  private final Provider<CheckIfClientConfigUpdateNeededUseCase> checkIfClientConfigUpdateNeededUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FetchAndStoreClientConfigUseCase_Factory(
      Provider<FetchClientConfigUseCase> fetchClientConfigUseCaseProvider,
      Provider<StoreClientConfigUseCase> storeClientConfigUseCaseProvider,
      Provider<CheckIfClientConfigUpdateNeededUseCase> checkIfClientConfigUpdateNeededUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.fetchClientConfigUseCaseProvider = fetchClientConfigUseCaseProvider;
    this.storeClientConfigUseCaseProvider = storeClientConfigUseCaseProvider;
    this.checkIfClientConfigUpdateNeededUseCaseProvider = checkIfClientConfigUpdateNeededUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FetchAndStoreClientConfigUseCase get() {
    // Java evaluates these arguments left to right, so the providers are asked in the order fetch,
    // store, check, dispatcher. Every call yields a new use case, although the parts inside it may
    // be shared if their providers are scoped.
    return newInstance(fetchClientConfigUseCaseProvider.get(), storeClientConfigUseCaseProvider.get(), checkIfClientConfigUpdateNeededUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static FetchAndStoreClientConfigUseCase_Factory create(
      Provider<FetchClientConfigUseCase> fetchClientConfigUseCaseProvider,
      Provider<StoreClientConfigUseCase> storeClientConfigUseCaseProvider,
      Provider<CheckIfClientConfigUpdateNeededUseCase> checkIfClientConfigUpdateNeededUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FetchAndStoreClientConfigUseCase_Factory(fetchClientConfigUseCaseProvider, storeClientConfigUseCaseProvider, checkIfClientConfigUpdateNeededUseCaseProvider, dispatcherProvider);
  }

  public static FetchAndStoreClientConfigUseCase newInstance(
      FetchClientConfigUseCase fetchClientConfigUseCase,
      StoreClientConfigUseCase storeClientConfigUseCase,
      CheckIfClientConfigUpdateNeededUseCase checkIfClientConfigUpdateNeededUseCase,
      CoroutineDispatcher dispatcher) {
    return new FetchAndStoreClientConfigUseCase(fetchClientConfigUseCase, storeClientConfigUseCase, checkIfClientConfigUpdateNeededUseCase, dispatcher);
  }
}
