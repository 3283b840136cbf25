/*
 * Produces AccountManagerProvider objects from a Context provider: get() reads the Context at call
 * time and passes it to newInstance, which constructs a new provider, so the factory keeps no
 * instance of its own.
 */
package ch.beekeeper.sdk.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountManagerProvider_Factory implements Factory<AccountManagerProvider> {
  private final Provider<Context> contextProvider;

  public AccountManagerProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManagerProvider get() {
    return newInstance(contextProvider.get());
  }

  public static AccountManagerProvider_Factory create(Provider<Context> contextProvider) {
    return new AccountManagerProvider_Factory(contextProvider);
  }

  public static AccountManagerProvider newInstance(Context context) {
    return new AccountManagerProvider(context);
  }
}
