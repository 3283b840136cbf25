/*
 * Supplies the RealmFactory for account data by passing a Context and an AccountRealmFileManager,
 * each taken from its provider in get(), to DatabaseModule.provideAccountRealmFactory. It returns
 * the same RealmFactory type as the app-level factory and differs from it in its inputs only by
 * the file manager type. The static helper gives the same result, with the same null check, to
 * callers holding both inputs.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import android.content.Context;

import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.database.filemanager.AccountRealmFileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAccountRealmFactoryFactory implements Factory<RealmFactory> {
  private final Provider<Context> contextProvider;

  /**
   * Typed to AccountRealmFileManager, which is what separates this binding's inputs from the
   * app-level RealmFactory.
   */
  private final Provider<AccountRealmFileManager> realmFileManagerProvider;

  public DatabaseModule_ProvideAccountRealmFactoryFactory(Provider<Context> contextProvider,
      Provider<AccountRealmFileManager> realmFileManagerProvider) {
    this.contextProvider = contextProvider;
    this.realmFileManagerProvider = realmFileManagerProvider;
  }

  @Override
  public RealmFactory get() {
    return provideAccountRealmFactory(contextProvider.get(), realmFileManagerProvider.get());
  }

  public static DatabaseModule_ProvideAccountRealmFactoryFactory create(
      Provider<Context> contextProvider, Provider<AccountRealmFileManager> realmFileManagerProvider) {
    return new DatabaseModule_ProvideAccountRealmFactoryFactory(contextProvider, realmFileManagerProvider);
  }

  public static RealmFactory provideAccountRealmFactory(Context context,
      AccountRealmFileManager realmFileManager) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideAccountRealmFactory(context, realmFileManager));
  }
}
