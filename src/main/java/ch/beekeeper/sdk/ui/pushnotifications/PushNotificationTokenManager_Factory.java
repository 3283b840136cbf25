/*
 * Supplies PushNotificationTokenManager objects to Dagger from five providers: context, app
 * preferences, user session, push notification service and scheduler. The providers are kept
 * unchanged and read only when get() runs, so building this factory resolves nothing. get(),
 * create() and newInstance all use one argument order, which must match the manager's constructor.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import android.content.Context;

import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.domains.push.notifications.PushNotificationServiceProvider;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationTokenManager_Factory implements Factory<PushNotificationTokenManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<PushNotificationServiceProvider> pushNotificationsServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Stores the providers without calling them, so a null provider only fails later, when get()
   * dereferences it.
   */
  public PushNotificationTokenManager_Factory(Provider<Context> contextProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserSession> userSessionProvider,
      Provider<PushNotificationServiceProvider> pushNotificationsServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.userSessionProvider = userSessionProvider;
    this.pushNotificationsServiceProvider = pushNotificationsServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PushNotificationTokenManager get() {
    // Resolves all five dependencies in constructor order on every call, so each call yields a new
    // manager; if a provider throws, the later providers are not called and no manager is built.
    return newInstance(contextProvider.get(), appPreferencesProvider.get(), userSessionProvider.get(), pushNotificationsServiceProvider.get(), schedulerProvider.get());
  }

  public static PushNotificationTokenManager_Factory create(Provider<Context> contextProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserSession> userSessionProvider,
      Provider<PushNotificationServiceProvider> pushNotificationsServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new PushNotificationTokenManager_Factory(contextProvider, appPreferencesProvider, userSessionProvider, pushNotificationsServiceProvider, schedulerProvider);
  }

  /**
   * Lets callers that already hold the five objects build a manager directly, without going
   * through the providers.
   */
  public static PushNotificationTokenManager newInstance(Context context,
      AppPreferences appPreferences, UserSession userSession,
      PushNotificationServiceProvider pushNotificationsService,
      SchedulerProvider schedulerProvider) {
    return new PushNotificationTokenManager(context, appPreferences, userSession, pushNotificationsService, schedulerProvider);
  }
}
