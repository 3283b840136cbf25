/*
 * Supplies MultiplatformFileSystemInfo objects from a Context provider; each get() call reads the
 * provider and passes the Context to newInstance, which constructs a new instance.
 */
package ch.beekeeper.sdk.core.utils.filesystem;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiplatformFileSystemInfo_Factory implements Factory<MultiplatformFileSystemInfo> {
  private final Provider<Context> contextProvider;

  public MultiplatformFileSystemInfo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MultiplatformFileSystemInfo get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Only wraps the provider; the Context is not read until get() runs, so building the factory
   * does not yet need one.
   */
  public static MultiplatformFileSystemInfo_Factory create(Provider<Context> contextProvider) {
    return new MultiplatformFileSystemInfo_Factory(contextProvider);
  }

  public static MultiplatformFileSystemInfo newInstance(Context context) {
    return new MultiplatformFileSystemInfo(context);
  }
}
