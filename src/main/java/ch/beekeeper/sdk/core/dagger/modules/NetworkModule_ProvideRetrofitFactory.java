/*
 * Supplies a Retrofit instance built by NetworkModule.provideRetrofit from an
 * APIAuthenticationInterceptor fetched from its provider. Each get() fetches the interceptor and
 * calls the module method again. This class holds no Retrofit of its own.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.sdk.core.client.v2.interceptors.APIAuthenticationInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  /**
   * Read only inside get(), so constructing this factory does not build the interceptor.
   */
  private final Provider<APIAuthenticationInterceptor> apiAuthenticationInterceptorProvider;

  public NetworkModule_ProvideRetrofitFactory(
      Provider<APIAuthenticationInterceptor> apiAuthenticationInterceptorProvider) {
    this.apiAuthenticationInterceptorProvider = apiAuthenticationInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(apiAuthenticationInterceptorProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      Provider<APIAuthenticationInterceptor> apiAuthenticationInterceptorProvider) {
    return new NetworkModule_ProvideRetrofitFactory(apiAuthenticationInterceptorProvider);
  }

  /**
   * A null Retrofit from the module raises NullPointerException here.
   */
  public static Retrofit provideRetrofit(APIAuthenticationInterceptor apiAuthenticationInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofit(apiAuthenticationInterceptor));
  }
}
