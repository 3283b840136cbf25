/*
 * Wraps a single ConfigRepository provider so Dagger can build GetTenantFQDNUseCase on demand.
 * get() fetches the repository and passes it to newInstance, which calls the constructor.
 */
package ch.beekeeper.sdk.ui.domains.user.usecases;

import ch.beekeeper.sdk.core.domains.config.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTenantFQDNUseCase_Factory implements Factory<GetTenantFQDNUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public GetTenantFQDNUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public GetTenantFQDNUseCase get() {
    // A new use case is constructed on each call, while the repository it receives depends on how
    // its provider is bound.
    return newInstance(configRepositoryProvider.get());
  }

  public static GetTenantFQDNUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new GetTenantFQDNUseCase_Factory(configRepositoryProvider);
  }

  public static GetTenantFQDNUseCase newInstance(ConfigRepository configRepository) {
    return new GetTenantFQDNUseCase(configRepository);
  }
}
