/*
 * Dagger factory that builds VideoCompressor from a Context provider.
 */
package ch.beekeeper.sdk.core.utils.compressors;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoCompressor_Factory implements Factory<VideoCompressor> {
  private final Provider<Context> contextProvider;

  public VideoCompressor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoCompressor get() {
    // Each call builds a new VideoCompressor with the context the provider returns now. Nothing is
    // cached here.
    return newInstance(contextProvider.get());
  }

  public static VideoCompressor_Factory create(Provider<Context> contextProvider) {
    return new VideoCompressor_Factory(contextProvider);
  }

  public static VideoCompressor newInstance(Context context) {
    return new VideoCompressor(context);
  }
}
