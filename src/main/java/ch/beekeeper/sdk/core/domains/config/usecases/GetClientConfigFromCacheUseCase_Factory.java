/*
 * Creates GetClientConfigFromCacheUseCase from the same two dependencies as the public tenant
 * config factory, a ConfigRepository and a CoroutineDispatcher. The providers are kept lazily and
 * resolved on each get.
 */
package ch.beekeeper.sdk.core.domains.config.usecases;

import ch.beekeeper.sdk.core.domains.config.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetClientConfigFromCacheUseCase_Factory implements Factory<GetClientConfigFromCacheUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetClientConfigFromCacheUseCase_Factory(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetClientConfigFromCacheUseCase get() {
    // No instance is cached here, so two get calls give two use cases. Whether they share one
    // repository depends on how configRepositoryProvider is scoped.
    return newInstance(configRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetClientConfigFromCacheUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetClientConfigFromCacheUseCase_Factory(configRepositoryProvider, dispatcherProvider);
  }

  /**
   * The parameters match the constructor in order, repository first.
   */
  public static GetClientConfigFromCacheUseCase newInstance(ConfigRepository configRepository,
      CoroutineDispatcher dispatcher) {
    return new GetClientConfigFromCacheUseCase(configRepository, dispatcher);
  }
}
