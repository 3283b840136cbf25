/*
 * Produces the CacheImageUseCase defined by CoreModule.provideCacheImageUseCase. get() resolves a
 * Context, the UserSession and a CoroutineDispatcher in that order, and the static method forwards
 * them and rejects a null result.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import android.content.Context;

import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.domains.streams.sync.CacheImageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoreModule_ProvideCacheImageUseCaseFactory implements Factory<CacheImageUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Matched here only by the CoroutineDispatcher type, so the dispatcher received is whatever is
   * wired to this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CoreModule_ProvideCacheImageUseCaseFactory(Provider<Context> contextProvider,
      Provider<UserSession> userSessionProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.userSessionProvider = userSessionProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CacheImageUseCase get() {
    // Each call resolves all three dependencies again and asks the module for a new use case,
    // since nothing is cached here.
    return provideCacheImageUseCase(contextProvider.get(), userSessionProvider.get(), ioDispatcherProvider.get());
  }

  public static CoreModule_ProvideCacheImageUseCaseFactory create(
      Provider<Context> contextProvider, Provider<UserSession> userSessionProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CoreModule_ProvideCacheImageUseCaseFactory(contextProvider, userSessionProvider, ioDispatcherProvider);
  }

  public static CacheImageUseCase provideCacheImageUseCase(Context context, UserSession userSession,
      CoroutineDispatcher ioDispatcher) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(CoreModule.provideCacheImageUseCase(context, userSession, ioDispatcher));
  }
}
