/*
 * Supplies BeekeeperSupportProvider objects through Dagger from five dependencies: an Android
 * context, file utilities, the user session, a client config observer and a coroutine dispatcher.
 * These are passed to the BeekeeperSupportProvider constructor. The factory only stores the
 * providers and fetches nothing until get() runs, so a failing provider shows up at that call
 * rather than when the factory is built.
 */
package ch.beekeeper.sdk.ui.domains.support;

import android.content.Context;

import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver;
import ch.beekeeper.sdk.core.utils.file.FileUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BeekeeperSupportProvider_Factory implements Factory<BeekeeperSupportProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ClientConfigObserver> clientConfigObserverProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public BeekeeperSupportProvider_Factory(Provider<Context> contextProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<UserSession> userSessionProvider,
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.userSessionProvider = userSessionProvider;
    this.clientConfigObserverProvider = clientConfigObserverProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public BeekeeperSupportProvider get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order. Each get() builds a new support provider, so sharing one instance depends on how the
    // component scopes this binding.
    return newInstance(contextProvider.get(), fileUtilsProvider.get(), userSessionProvider.get(), clientConfigObserverProvider.get(), ioDispatcherProvider.get());
  }

  public static BeekeeperSupportProvider_Factory create(Provider<Context> contextProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<UserSession> userSessionProvider,
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new BeekeeperSupportProvider_Factory(contextProvider, fileUtilsProvider, userSessionProvider, clientConfigObserverProvider, ioDispatcherProvider);
  }

  /**
   * newInstance is static, so code that already holds the five values can build the object
   * directly without going through providers.
   */
  public static BeekeeperSupportProvider newInstance(Context context, FileUtils fileUtils,
      UserSession userSession, ClientConfigObserver clientConfigObserver,
      CoroutineDispatcher ioDispatcher) {
    return new BeekeeperSupportProvider(context, fileUtils, userSession, clientConfigObserver, ioDispatcher);
  }
}
