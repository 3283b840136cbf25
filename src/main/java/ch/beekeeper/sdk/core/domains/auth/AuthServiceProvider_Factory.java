/*
 * Builds AuthServiceProvider instances for Dagger from four providers: APIManager,
 * BeekeeperClient, AppPreferences and an Android Context. create() only captures the providers,
 * and get() resolves all four and passes them to newInstance in the order the constructor takes
 * them.
 */
package ch.beekeeper.sdk.core.domains.auth;

import android.content.Context;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthServiceProvider_Factory implements Factory<AuthServiceProvider> {
  private final Provider<APIManager> apiManagerProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Context> contextProvider;

  public AuthServiceProvider_Factory(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<Context> contextProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.clientProvider = clientProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthServiceProvider get() {
    // The four providers are queried from left to right on every call, and each call yields a new
    // AuthServiceProvider; if any provider throws, no instance is built.
    return newInstance(apiManagerProvider.get(), clientProvider.get(), appPreferencesProvider.get(), contextProvider.get());
  }

  public static AuthServiceProvider_Factory create(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<Context> contextProvider) {
    return new AuthServiceProvider_Factory(apiManagerProvider, clientProvider, appPreferencesProvider, contextProvider);
  }

  /**
   * The argument order must match the AuthServiceProvider constructor: API manager, client,
   * preferences, then Context.
   */
  public static AuthServiceProvider newInstance(APIManager apiManager, BeekeeperClient client,
      AppPreferences appPreferences, Context context) {
    return new AuthServiceProvider(apiManager, client, appPreferences, context);
  }
}
