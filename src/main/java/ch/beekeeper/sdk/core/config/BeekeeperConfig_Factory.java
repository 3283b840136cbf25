/*
 * Produces BeekeeperConfig objects by resolving one Context from its provider on each get() and
 * passing it to the constructor through newInstance.
 */
package ch.beekeeper.sdk.core.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeekeeperConfig_Factory implements Factory<BeekeeperConfig> {
  private final Provider<Context> contextProvider;

  public BeekeeperConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BeekeeperConfig get() {
    // A new config is built on every call, because this factory keeps no instance.
    return newInstance(contextProvider.get());
  }

  public static BeekeeperConfig_Factory create(Provider<Context> contextProvider) {
    return new BeekeeperConfig_Factory(contextProvider);
  }

  public static BeekeeperConfig newInstance(Context context) {
    return new BeekeeperConfig(context);
  }
}
