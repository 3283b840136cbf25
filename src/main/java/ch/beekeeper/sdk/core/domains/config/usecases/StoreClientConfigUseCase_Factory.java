/*
 * Builds StoreClientConfigUseCase, which FetchAndStoreClientConfigUseCase_Factory takes as a
 * dependency. Its ConfigRepository and CoroutineDispatcher stay behind providers until get runs.
 */
package ch.beekeeper.sdk.core.domains.config.usecases;

import ch.beekeeper.sdk.core.domains.config.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StoreClientConfigUseCase_Factory implements Factory<StoreClientConfigUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public StoreClientConfigUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public StoreClientConfigUseCase get() {
    // Builds a new use case on each call. If either provider is null, the failure appears here as
    // a NullPointerException rather than when the factory is constructed.
    return newInstance(configRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static StoreClientConfigUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new StoreClientConfigUseCase_Factory(configRepositoryProvider, dispatcherProvider);
  }

  /**
   * Bypasses the providers and hands the given objects straight to the constructor.
   */
  public static StoreClientConfigUseCase newInstance(ConfigRepository configRepository,
      CoroutineDispatcher dispatcher) {
    return new StoreClientConfigUseCase(configRepository, dispatcher);
  }
}
