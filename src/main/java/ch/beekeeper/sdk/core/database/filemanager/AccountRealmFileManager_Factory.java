/*
 * Builds AccountRealmFileManager instances for Dagger from an Android Context provider and a
 * RealmPreferences provider. create() stores the providers, and get() resolves each one and passes
 * the values through newInstance, which can also be called directly when both dependencies are
 * already at hand.
 */
package ch.beekeeper.sdk.core.database.filemanager;

import android.content.Context;

import ch.beekeeper.sdk.core.database.RealmPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRealmFileManager_Factory implements Factory<AccountRealmFileManager> {
  private final Provider<Context> contextProvider;

  private final Provider<RealmPreferences> realmPreferencesProvider;

  public AccountRealmFileManager_Factory(Provider<Context> contextProvider,
      Provider<RealmPreferences> realmPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.realmPreferencesProvider = realmPreferencesProvider;
  }

  @Override
  public AccountRealmFileManager get() {
    // Each call returns a new manager, and the Context and preferences are fetched from their
    // providers every time.
    return newInstance(contextProvider.get(), realmPreferencesProvider.get());
  }

  public static AccountRealmFileManager_Factory create(Provider<Context> contextProvider,
      Provider<RealmPreferences> realmPreferencesProvider) {
    return new AccountRealmFileManager_Factory(contextProvider, realmPreferencesProvider);
  }

  public static AccountRealmFileManager newInstance(Context context,
      RealmPreferences realmPreferences) {
    return new AccountRealmFileManager(context, realmPreferences);
  }
}
