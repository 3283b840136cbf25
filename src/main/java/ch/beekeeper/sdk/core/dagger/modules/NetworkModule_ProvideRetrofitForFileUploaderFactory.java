/*
 * Supplies the Retrofit from NetworkModule.provideRetrofitForFileUploader, which takes no inputs.
 * The factory therefore has no fields, and one shared instance serves every caller of create().
 */
package ch.beekeeper.sdk.core.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitForFileUploaderFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return provideRetrofitForFileUploader();
  }

  public static NetworkModule_ProvideRetrofitForFileUploaderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideRetrofitForFileUploader() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofitForFileUploader());
  }

  /**
   * INSTANCE is built once, when create() first loads this holder class, following JVM
   * class-initialization rules.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideRetrofitForFileUploaderFactory INSTANCE = new NetworkModule_ProvideRetrofitForFileUploaderFactory();
  }
}
