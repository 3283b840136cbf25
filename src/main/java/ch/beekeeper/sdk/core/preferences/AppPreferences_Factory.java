/*
 * Builds AppPreferences for dependency injection. Each get() call reads one value from the Context
 * provider and one from the UserPreferences provider, then passes both to the constructor through
 * newInstance, so every call returns a new AppPreferences.
 */
package ch.beekeeper.sdk.core.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreferences_Factory implements Factory<AppPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public AppPreferences_Factory(Provider<Context> contextProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public AppPreferences get() {
    // Context is read before UserPreferences, matching the constructor's argument order.
    return newInstance(contextProvider.get(), userPreferencesProvider.get());
  }

  public static AppPreferences_Factory create(Provider<Context> contextProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new AppPreferences_Factory(contextProvider, userPreferencesProvider);
  }

  public static AppPreferences newInstance(Context context, UserPreferences userPreferences) {
    return new AppPreferences(context, userPreferences);
  }
}
