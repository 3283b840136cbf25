/*
 * Supplies UploadServiceProvider instances by fetching a Retrofit instance from its provider on
 * each get call and passing it to the constructor; newInstance builds one directly from a given
 * Retrofit.
 */
package ch.beekeeper.sdk.core.domains.files;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UploadServiceProvider_Factory implements Factory<UploadServiceProvider> {
  private final Provider<Retrofit> retrofitProvider;

  public UploadServiceProvider_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UploadServiceProvider get() {
    return newInstance(retrofitProvider.get());
  }

  public static UploadServiceProvider_Factory create(Provider<Retrofit> retrofitProvider) {
    return new UploadServiceProvider_Factory(retrofitProvider);
  }

  public static UploadServiceProvider newInstance(Retrofit retrofit) {
    return new UploadServiceProvider(retrofit);
  }
}
