/*
 * Builds UserRepository instances for Dagger from a UserServiceProvider provider and a ConfigDAO
 * provider. get() resolves both on each call and passes them to newInstance, which calls the
 * constructor with the service provider first, the reverse of ConfigRepository's argument order.
 */
package ch.beekeeper.sdk.core.domains.config;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<ConfigDAO> configDAOProvider;

  public UserRepository_Factory(Provider<UserServiceProvider> userServiceProvider,
      Provider<ConfigDAO> configDAOProvider) {
    this.userServiceProvider = userServiceProvider;
    this.configDAOProvider = configDAOProvider;
  }

  @Override
  public UserRepository get() {
    // A new UserRepository is made each time; the factory itself holds no instance.
    return newInstance(userServiceProvider.get(), configDAOProvider.get());
  }

  public static UserRepository_Factory create(Provider<UserServiceProvider> userServiceProvider,
      Provider<ConfigDAO> configDAOProvider) {
    return new UserRepository_Factory(userServiceProvider, configDAOProvider);
  }

  public static UserRepository newInstance(UserServiceProvider userServiceProvider,
      ConfigDAO configDAO) {
    return new UserRepository(userServiceProvider, configDAO);
  }
}
