/*
 * Dagger factory for VersionNameUseCase, whose only dependency is the BeekeeperConfig taken from
 * the stored provider on each get().
 */
package ch.beekeeper.sdk.ui.domains.information.usecases;

import ch.beekeeper.sdk.core.config.BeekeeperConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionNameUseCase_Factory implements Factory<VersionNameUseCase> {
  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  public VersionNameUseCase_Factory(Provider<BeekeeperConfig> beekeeperConfigProvider) {
    this.beekeeperConfigProvider = beekeeperConfigProvider;
  }

  @Override
  public VersionNameUseCase get() {
    // A new VersionNameUseCase is built on every call. The config instance comes from whatever
    // scoping the provider applies.
    return newInstance(beekeeperConfigProvider.get());
  }

  public static VersionNameUseCase_Factory create(Provider<BeekeeperConfig> beekeeperConfigProvider) {
    return new VersionNameUseCase_Factory(beekeeperConfigProvider);
  }

  public static VersionNameUseCase newInstance(BeekeeperConfig beekeeperConfig) {
    return new VersionNameUseCase(beekeeperConfig);
  }
}
