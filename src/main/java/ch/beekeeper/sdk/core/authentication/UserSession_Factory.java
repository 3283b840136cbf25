/*
 * Builds UserSession objects for dependency injection from a held BeekeeperConfig provider.
 * create() wraps the provider, and get() resolves the config and hands it to newInstance, which
 * calls the constructor.
 */
package ch.beekeeper.sdk.core.authentication;

import ch.beekeeper.sdk.core.config.BeekeeperConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSession_Factory implements Factory<UserSession> {
  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  public UserSession_Factory(Provider<BeekeeperConfig> beekeeperConfigProvider) {
    this.beekeeperConfigProvider = beekeeperConfigProvider;
  }

  @Override
  public UserSession get() {
    // A new UserSession is constructed on every call, each from a config requested anew from the
    // provider.
    return newInstance(beekeeperConfigProvider.get());
  }

  public static UserSession_Factory create(Provider<BeekeeperConfig> beekeeperConfigProvider) {
    return new UserSession_Factory(beekeeperConfigProvider);
  }

  public static UserSession newInstance(BeekeeperConfig beekeeperConfig) {
    return new UserSession(beekeeperConfig);
  }
}
