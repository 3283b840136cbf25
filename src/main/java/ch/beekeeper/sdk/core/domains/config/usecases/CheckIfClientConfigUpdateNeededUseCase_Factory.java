/*
 * Builds CheckIfClientConfigUpdateNeededUseCase instances for Dagger from a single
 * ConfigRepository provider: create wraps the provider, get resolves it, and newInstance calls the
 * use case constructor with the result.
 */
package ch.beekeeper.sdk.core.domains.config.usecases;

import ch.beekeeper.sdk.core.domains.config.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckIfClientConfigUpdateNeededUseCase_Factory implements Factory<CheckIfClientConfigUpdateNeededUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public CheckIfClientConfigUpdateNeededUseCase_Factory(
      Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public CheckIfClientConfigUpdateNeededUseCase get() {
    // The provider is asked on every call, so each get returns a newly constructed use case. A
    // null provider fails only here, with a NullPointerException, not when the factory is created.
    return newInstance(configRepositoryProvider.get());
  }

  public static CheckIfClientConfigUpdateNeededUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new CheckIfClientConfigUpdateNeededUseCase_Factory(configRepositoryProvider);
  }

  public static CheckIfClientConfigUpdateNeededUseCase newInstance(
      ConfigRepository configRepository) {
    return new CheckIfClientConfigUpdateNeededUseCase(configRepository);
  }
}
