/*
 * Supplies a TokenManager from NetworkModule.provideTokenManager, passing it the Retrofit that its
 * provider returns at each get().
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.sdk.core.client.v2.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTokenManagerFactory implements Factory<TokenManager> {
  /**
   * Fetched at every get() and never cached, so each TokenManager request also triggers a Retrofit
   * request.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTokenManagerFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TokenManager get() {
    return provideTokenManager(retrofitProvider.get());
  }

  public static NetworkModule_ProvideTokenManagerFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTokenManagerFactory(retrofitProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static TokenManager provideTokenManager(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideTokenManager(retrofit));
  }
}
