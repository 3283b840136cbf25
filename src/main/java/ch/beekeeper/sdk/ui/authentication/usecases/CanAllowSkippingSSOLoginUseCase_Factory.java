/*
 * Creates CanAllowSkippingSSOLoginUseCase objects from a single BeekeeperConfig provider: get()
 * resolves the config when called and passes it to newInstance, which constructs a new use case
 * each time.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import ch.beekeeper.sdk.core.config.BeekeeperConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CanAllowSkippingSSOLoginUseCase_Factory implements Factory<CanAllowSkippingSSOLoginUseCase> {
  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  public CanAllowSkippingSSOLoginUseCase_Factory(Provider<BeekeeperConfig> beekeeperConfigProvider) {
    this.beekeeperConfigProvider = beekeeperConfigProvider;
  }

  @Override
  public CanAllowSkippingSSOLoginUseCase get() {
    // The config is read from the provider on every get(), so a provider returning different
    // configs yields use cases bound to different configs.
    return newInstance(beekeeperConfigProvider.get());
  }

  public static CanAllowSkippingSSOLoginUseCase_Factory create(
      Provider<BeekeeperConfig> beekeeperConfigProvider) {
    return new CanAllowSkippingSSOLoginUseCase_Factory(beekeeperConfigProvider);
  }

  public static CanAllowSkippingSSOLoginUseCase newInstance(BeekeeperConfig beekeeperConfig) {
    return new CanAllowSkippingSSOLoginUseCase(beekeeperConfig);
  }
}
