/*
 * Creates UserPreferences from a Context taken from the provider. Each get builds a new instance,
 * and create only stores the provider.
 */
package ch.beekeeper.sdk.core.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPreferences_Factory implements Factory<UserPreferences> {
  private final Provider<Context> contextProvider;

  public UserPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static UserPreferences_Factory create(Provider<Context> contextProvider) {
    return new UserPreferences_Factory(contextProvider);
  }

  /**
   * Direct construction for callers that already hold a Context.
   */
  public static UserPreferences newInstance(Context context) {
    return new UserPreferences(context);
  }
}
