/*
 * Supplies TrackPushNotificationClickedUseCase objects to Dagger by resolving app preferences and
 * push analytics from their providers.
 */
package ch.beekeeper.sdk.ui.pushnotifications.usecases;

import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.ui.analytics.PushNotificationsAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackPushNotificationClickedUseCase_Factory implements Factory<TrackPushNotificationClickedUseCase> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<PushNotificationsAnalytics> pushNotificationsAnalyticsProvider;

  /**
   * Keeps both providers unresolved; nothing is looked up until get() runs.
   */
  public TrackPushNotificationClickedUseCase_Factory(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<PushNotificationsAnalytics> pushNotificationsAnalyticsProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.pushNotificationsAnalyticsProvider = pushNotificationsAnalyticsProvider;
  }

  @Override
  public TrackPushNotificationClickedUseCase get() {
    // Preferences are resolved before analytics, and both lookups happen on every call. A new use
    // case is built each time, and its dependencies are shared only if their bindings are scoped.
    return newInstance(appPreferencesProvider.get(), pushNotificationsAnalyticsProvider.get());
  }

  public static TrackPushNotificationClickedUseCase_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<PushNotificationsAnalytics> pushNotificationsAnalyticsProvider) {
    return new TrackPushNotificationClickedUseCase_Factory(appPreferencesProvider, pushNotificationsAnalyticsProvider);
  }

  /**
   * Builds the use case straight from ready instances, skipping the providers.
   */
  public static TrackPushNotificationClickedUseCase newInstance(AppPreferences appPreferences,
      PushNotificationsAnalytics pushNotificationsAnalytics) {
    return new TrackPushNotificationClickedUseCase(appPreferences, pushNotificationsAnalytics);
  }
}
