/*
 * Produces FetchPublicTenantConfigUseCase from a ConfigRepository and a CoroutineDispatcher and
 * defers both lookups until get is called. create and the constructor only store the two
 * providers.
 */
package ch.beekeeper.sdk.core.domains.config.usecases;

import ch.beekeeper.sdk.core.domains.config.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FetchPublicTenantConfigUseCase_Factory implements Factory<FetchPublicTenantConfigUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FetchPublicTenantConfigUseCase_Factory(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FetchPublicTenantConfigUseCase get() {
    // Each call asks both providers again and builds a separate use case. The repository is
    // resolved before the dispatcher.
    return newInstance(configRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static FetchPublicTenantConfigUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FetchPublicTenantConfigUseCase_Factory(configRepositoryProvider, dispatcherProvider);
  }

  /**
   * This is the direct construction path that get also uses. A change to the use case
   * constructor's parameters therefore needs matching edits here, in get and in the provider
   * fields.
   */
  public static FetchPublicTenantConfigUseCase newInstance(ConfigRepository configRepository,
      CoroutineDispatcher dispatcher) {
    return new FetchPublicTenantConfigUseCase(configRepository, dispatcher);
  }
}
