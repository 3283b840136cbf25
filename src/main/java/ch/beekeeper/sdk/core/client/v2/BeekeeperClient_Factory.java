/*
 * Dagger factory that wraps a Retrofit instance in a BeekeeperClient; newInstance lets a caller
 * pass the Retrofit directly.
 */
package ch.beekeeper.sdk.core.client.v2;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeekeeperClient_Factory implements Factory<BeekeeperClient> {
  private final Provider<Retrofit> retrofitProvider;

  public BeekeeperClient_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BeekeeperClient get() {
    // The Retrofit provider is asked on every call, and each call constructs a new client around
    // whatever it returns.
    return newInstance(retrofitProvider.get());
  }

  public static BeekeeperClient_Factory create(Provider<Retrofit> retrofitProvider) {
    return new BeekeeperClient_Factory(retrofitProvider);
  }

  public static BeekeeperClient newInstance(Retrofit retrofit) {
    return new BeekeeperClient(retrofit);
  }
}
