/*
 * Supplies APIAuthenticationInterceptor instances. get() resolves a Context and then a UserSession
 * from its providers and passes them to newInstance, which calls the constructor.
 */
package ch.beekeeper.sdk.core.client.v2.interceptors;

import android.content.Context;

import ch.beekeeper.sdk.core.authentication.UserSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APIAuthenticationInterceptor_Factory implements Factory<APIAuthenticationInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<UserSession> userSessionProvider;

  public APIAuthenticationInterceptor_Factory(Provider<Context> contextProvider,
      Provider<UserSession> userSessionProvider) {
    this.contextProvider = contextProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public APIAuthenticationInterceptor get() {
    // Nothing is cached here, so every call yields a new interceptor even when the providers
    // return shared objects.
    return newInstance(contextProvider.get(), userSessionProvider.get());
  }

  public static APIAuthenticationInterceptor_Factory create(Provider<Context> contextProvider,
      Provider<UserSession> userSessionProvider) {
    return new APIAuthenticationInterceptor_Factory(contextProvider, userSessionProvider);
  }

  /**
   * Direct construction path for callers that already hold the Context and session.
   */
  public static APIAuthenticationInterceptor newInstance(Context context,
      UserSession userSession) {
    return new APIAuthenticationInterceptor(context, userSession);
  }
}
