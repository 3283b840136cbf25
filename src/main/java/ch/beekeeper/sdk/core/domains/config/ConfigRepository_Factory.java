/*
 * Builds ConfigRepository instances for Dagger from a ConfigDAO provider and a
 * ConfigServiceProvider provider. get() resolves both and hands them to newInstance, which calls
 * the constructor with the DAO first and the service provider second.
 */
package ch.beekeeper.sdk.core.domains.config;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<ConfigDAO> configDAOProvider;

  /**
   * Holds a Provider of ConfigServiceProvider; the field name ends in Provider only once because
   * the injected type's name already ends that way.
   */
  private final Provider<ConfigServiceProvider> configServiceProvider;

  public ConfigRepository_Factory(Provider<ConfigDAO> configDAOProvider,
      Provider<ConfigServiceProvider> configServiceProvider) {
    this.configDAOProvider = configDAOProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public ConfigRepository get() {
    return newInstance(configDAOProvider.get(), configServiceProvider.get());
  }

  public static ConfigRepository_Factory create(Provider<ConfigDAO> configDAOProvider,
      Provider<ConfigServiceProvider> configServiceProvider) {
    return new ConfigRepository_Factory(configDAOProvider, configServiceProvider);
  }

  public static ConfigRepository newInstance(ConfigDAO configDAO,
      ConfigServiceProvider configServiceProvider) {
    return new ConfigRepository(configDAO, configServiceProvider);
  }
}
