/*
 * Builds AppRealmFileManager instances for Dagger, taking the same Context and RealmPreferences
 * dependencies as the account-level file manager. get() pulls one value from each provider and
 * calls newInstance, which only forwards them to the constructor.
 */
package ch.beekeeper.sdk.core.database.filemanager;

import android.content.Context;

import ch.beekeeper.sdk.core.database.RealmPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRealmFileManager_Factory implements Factory<AppRealmFileManager> {
  private final Provider<Context> contextProvider;

  private final Provider<RealmPreferences> realmPreferencesProvider;

  public AppRealmFileManager_Factory(Provider<Context> contextProvider,
      Provider<RealmPreferences> realmPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.realmPreferencesProvider = realmPreferencesProvider;
  }

  @Override
  public AppRealmFileManager get() {
    // Nothing is cached here, so two get() calls yield two distinct AppRealmFileManager objects.
    return newInstance(contextProvider.get(), realmPreferencesProvider.get());
  }

  public static AppRealmFileManager_Factory create(Provider<Context> contextProvider,
      Provider<RealmPreferences> realmPreferencesProvider) {
    return new AppRealmFileManager_Factory(contextProvider, realmPreferencesProvider);
  }

  public static AppRealmFileManager newInstance(Context context,
      RealmPreferences realmPreferences) {
    return new AppRealmFileManager(context, realmPreferences);
  }
}
