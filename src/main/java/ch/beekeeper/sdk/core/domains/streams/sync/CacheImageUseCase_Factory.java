/*
 * Supplies CacheImageUseCase objects to Dagger, combining Glide's RequestManager, the UserSession
 * and a CoroutineDispatcher. The constructor keeps three providers, and get() resolves them in
 * order and passes the values to newInstance. Each get() therefore builds a new use case from
 * whatever the providers return at that moment.
 */
package ch.beekeeper.sdk.core.domains.streams.sync;

import ch.beekeeper.sdk.core.authentication.UserSession;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CacheImageUseCase_Factory implements Factory<CacheImageUseCase> {
  private final Provider<RequestManager> glideProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CacheImageUseCase_Factory(Provider<RequestManager> glideProvider,
      Provider<UserSession> userSessionProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.glideProvider = glideProvider;
    this.userSessionProvider = userSessionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CacheImageUseCase get() {
    // Nothing is cached here: two get() calls give two distinct use cases, which share
    // dependencies only if the providers return the same objects.
    return newInstance(glideProvider.get(), userSessionProvider.get(), dispatcherProvider.get());
  }

  public static CacheImageUseCase_Factory create(Provider<RequestManager> glideProvider,
      Provider<UserSession> userSessionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CacheImageUseCase_Factory(glideProvider, userSessionProvider, dispatcherProvider);
  }

  public static CacheImageUseCase newInstance(RequestManager glide, UserSession userSession,
      CoroutineDispatcher dispatcher) {
    return new CacheImageUseCase(glide, userSession, dispatcher);
  }
}
