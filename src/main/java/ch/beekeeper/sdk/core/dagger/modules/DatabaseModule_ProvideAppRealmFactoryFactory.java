/*
 * Supplies the app-level RealmFactory: get() resolves a Context and an AppRealmFileManager from
 * its providers and passes them to DatabaseModule.provideAppRealmFactory. Its returned type
 * matches the account factory, with the file manager type as the only difference in inputs. A null
 * from the module raises NullPointerException rather than being returned.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import android.content.Context;

import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.database.filemanager.AppRealmFileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAppRealmFactoryFactory implements Factory<RealmFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<AppRealmFileManager> realmFileManagerProvider;

  public DatabaseModule_ProvideAppRealmFactoryFactory(Provider<Context> contextProvider,
      Provider<AppRealmFileManager> realmFileManagerProvider) {
    this.contextProvider = contextProvider;
    this.realmFileManagerProvider = realmFileManagerProvider;
  }

  @Override
  public RealmFactory get() {
    // Context is resolved before the file manager, and both are fetched again on each call since
    // nothing here caches them.
    return provideAppRealmFactory(contextProvider.get(), realmFileManagerProvider.get());
  }

  public static DatabaseModule_ProvideAppRealmFactoryFactory create(
      Provider<Context> contextProvider, Provider<AppRealmFileManager> realmFileManagerProvider) {
    return new DatabaseModule_ProvideAppRealmFactoryFactory(contextProvider, realmFileManagerProvider);
  }

  public static RealmFactory provideAppRealmFactory(Context context,
      AppRealmFileManager realmFileManager) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideAppRealmFactory(context, realmFileManager));
  }
}
