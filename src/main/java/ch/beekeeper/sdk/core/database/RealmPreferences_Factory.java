/*
 * Dagger factory for RealmPreferences, built from a Context. Each get() reads the context provider
 * and constructs a new RealmPreferences; since the factory keeps no instance, any sharing has to
 * come from how the component scopes it.
 */
package ch.beekeeper.sdk.core.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealmPreferences_Factory implements Factory<RealmPreferences> {
  private final Provider<Context> contextProvider;

  public RealmPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RealmPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static RealmPreferences_Factory create(Provider<Context> contextProvider) {
    return new RealmPreferences_Factory(contextProvider);
  }

  public static RealmPreferences newInstance(Context context) {
    return new RealmPreferences(context);
  }
}
