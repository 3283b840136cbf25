/*
 * Fills an existing WebView with a user session and a connectivity service, each fetched from its
 * own Provider stored at construction. injectMembers calls get() on both once per invocation and
 * hands the values to static setters that write the fields directly.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebView_MembersInjector implements MembersInjector<WebView> {
  private final Provider<UserSession> userSessionProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  public WebView_MembersInjector(Provider<UserSession> userSessionProvider,
      Provider<ConnectivityService> connectivityServiceProvider) {
    this.userSessionProvider = userSessionProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
  }

  public static MembersInjector<WebView> create(Provider<UserSession> userSessionProvider,
      Provider<ConnectivityService> connectivityServiceProvider) {
    return new WebView_MembersInjector(userSessionProvider, connectivityServiceProvider);
  }

  @Override
  public void injectMembers(WebView instance) {
    // The session is assigned before the connectivity service; an exception from the first get()
    // leaves connectivityService unset.
    injectUserSession(instance, userSessionProvider.get());
    injectConnectivityService(instance, connectivityServiceProvider.get());
  }

  public static void injectUserSession(WebView instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  /**
   * Can also be called on its own with a service already in hand; it performs no null check.
   */
  public static void injectConnectivityService(WebView instance,
      ConnectivityService connectivityService) {
    instance.connectivityService = connectivityService;
  }
}
