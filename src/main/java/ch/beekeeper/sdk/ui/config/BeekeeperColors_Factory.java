/*
 * Dagger factory for BeekeeperColors, built from a Context and UserPreferences. get resolves both
 * providers on every call and builds a new instance through newInstance, which callers holding
 * both values can use directly. create only wraps the providers.
 */
package ch.beekeeper.sdk.ui.config;

import android.content.Context;

import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeekeeperColors_Factory implements Factory<BeekeeperColors> {
  private final Provider<Context> contextProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public BeekeeperColors_Factory(Provider<Context> contextProvider,
      Provider<UserPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BeekeeperColors get() {
    // Nothing is cached here; any reuse depends on how the providers are scoped.
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static BeekeeperColors_Factory create(Provider<Context> contextProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new BeekeeperColors_Factory(contextProvider, preferencesProvider);
  }

  public static BeekeeperColors newInstance(Context context, UserPreferences preferences) {
    return new BeekeeperColors(context, preferences);
  }
}
