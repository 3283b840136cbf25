/*
 * Creates VideoUtils objects for Dagger, passing each one a Context resolved from the stored
 * provider when get() runs, so every call returns a new VideoUtils.
 */
package ch.beekeeper.sdk.core.domains.videos;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoUtils_Factory implements Factory<VideoUtils> {
  private final Provider<Context> contextProvider;

  public VideoUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoUtils get() {
    return newInstance(contextProvider.get());
  }

  public static VideoUtils_Factory create(Provider<Context> contextProvider) {
    return new VideoUtils_Factory(contextProvider);
  }

  /**
   * Direct construction path for callers that already hold a Context.
   */
  public static VideoUtils newInstance(Context context) {
    return new VideoUtils(context);
  }
}
