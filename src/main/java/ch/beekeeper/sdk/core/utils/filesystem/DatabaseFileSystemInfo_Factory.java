/*
 * Supplies DatabaseFileSystemInfo objects built from a Context; get() fetches the Context from its
 * provider on each call and passes it to newInstance, which creates a new instance without
 * caching.
 */
package ch.beekeeper.sdk.core.utils.filesystem;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseFileSystemInfo_Factory implements Factory<DatabaseFileSystemInfo> {
  private final Provider<Context> contextProvider;

  public DatabaseFileSystemInfo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseFileSystemInfo get() {
    return newInstance(contextProvider.get());
  }

  /**
   * The factory only stores the provider; no Context is read until get() runs.
   */
  public static DatabaseFileSystemInfo_Factory create(Provider<Context> contextProvider) {
    return new DatabaseFileSystemInfo_Factory(contextProvider);
  }

  public static DatabaseFileSystemInfo newInstance(Context context) {
    return new DatabaseFileSystemInfo(context);
  }
}
